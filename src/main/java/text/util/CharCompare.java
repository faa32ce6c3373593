package text.util;

class CharCompare extends CharBase {

    public CharCompare() {}

    /**
     * @return number corresponding to given decimal digit
     * @throws IllegalArgumentException If char is not a decimal digit
     */
    public static int toDecimalDigit(final char c) {
        var digit = CharBase.digitOf(c, 10);
        // digitOf signals a non-digit with a negative result, which leads to the exception.
        if (digit >= 0) return digit;
        else throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
    }

    /**
     * Compares two chars, optionally ignoring case.
     */
    public static final boolean charsEqual(final char a, final char b, final boolean ignoreCase) {
        // With ignoreCase, the upper-then-lower comparison also matches letters whose uppercase
        // forms differ but whose lowercase forms agree.
        return !ignoreCase ? a == b : a == b || Character.toUpperCase(a) == Character.toUpperCase(b) || Character.toLowerCase(Character.toUpperCase(a)) == Character.toLowerCase(Character.toUpperCase(b));
    }
}
