/*
 * Adds nothing to TextUtilsRoot beyond a public no-argument constructor.
 */
package text.util;

class TextUtilsBase extends TextUtilsRoot {
    public TextUtilsBase() {}
}
