/*
 * Empty subclass of StringUtilsBase that adds no members.
 */
package text.util;

class TextUtils extends StringUtilsBase {
    public TextUtils() {}
}
