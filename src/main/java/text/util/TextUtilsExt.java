/*
 * Layer over TextUtilsCore that adds no fields or methods.
 */
package text.util;

class TextUtilsExt extends TextUtilsCore {
    public TextUtilsExt() {}
}
