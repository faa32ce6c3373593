package text.util;

/**
 * Static facade over CharBase and CharCompare.
 */
public abstract class CharUtils extends CharCompare {

    public static boolean isSpace(final char c) {
        return CharBase.isSpace(c);
    }

    public static int asCodePoint(final int value) {
        return CharBase.asCodePoint(value);
    }

    /**
     * Converts a decimal digit character to its numeric value.
     */
    public static int toDecimalDigit(final char c) {
        // '7' gives 7; a non-digit such as 'a' throws IllegalArgumentException.
        return CharCompare.toDecimalDigit(c);
    }
}
