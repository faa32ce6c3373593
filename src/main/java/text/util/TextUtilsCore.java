/*
 * Extends TextUtilsBase with no added behavior, only a constructor.
 */
package text.util;

class TextUtilsCore extends TextUtilsBase {
    public TextUtilsCore() {}
}
