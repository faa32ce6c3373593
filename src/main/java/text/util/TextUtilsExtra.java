/*
 * Extends TextUtilsExt without adding fields, methods or behavior.
 */
package text.util;

class TextUtilsExtra extends TextUtilsExt {
    public TextUtilsExtra() {}
}
