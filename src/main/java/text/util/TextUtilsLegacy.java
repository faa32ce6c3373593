/*
 * Subclasses TextUtilsExtra, adding only a public no-argument constructor.
 */
package text.util;

class TextUtilsLegacy extends TextUtilsExtra {
    public TextUtilsLegacy() {}
}
