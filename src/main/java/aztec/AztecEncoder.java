/*
 * Finds the cheapest Aztec bit encoding of a byte array by keeping a set of partial encodings
 * (AztecToken) and extending every one of them at each input position. encode walks the bytes;
 * extendTokens and extendWithPair add each latch, shift and binary-shift continuation that
 * CHAR_MODES and SHIFT_TABLE allow, and pruneTokens drops dominated tokens so the set stays small.
 * The token with the fewest bits becomes the BitStream.
 */
package aztec;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import bits.BitStream;

public final class AztecEncoder {
    static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};
    static final int[][] LATCH_TABLE = {new int[]{0, 327708, 327710, 327709, 656318}, new int[]{590318, 0, 327710, 327709, 656318}, new int[]{262158, 590300, 0, 590301, 932798}, new int[]{327709, 327708, 656318, 0, 327710}, new int[]{327711, 656380, 656382, 656381, 0}};
    /**
     * CHAR_MODES[mode][byte] holds the byte's code in that mode, indexed by the MODE_NAMES
     * positions; 0 means the mode cannot encode the byte.
     */
    private static final int[][] CHAR_MODES = ((int[][]) Array.newInstance(Integer.TYPE, new int[]{5, 256}));
    /**
     * SHIFT_TABLE[from][to] is -1 where no one-character shift exists between the two modes.
     */
    static final int[][] SHIFT_TABLE = ((int[][]) Array.newInstance(Integer.TYPE, new int[]{6, 6}));
    private final byte[] text;

    static {
        int i;
        // Space is code 1 in UPPER, LOWER and DIGIT, and letters start at 2, so 'C' (67) in UPPER
        // gets 67 - 65 + 2 = 4.
        CHAR_MODES[0][32] = 1;
        for (i = 65; i <= 90; i++) {
            CHAR_MODES[0][i] = (i - 65) + 2;
        }
        CHAR_MODES[1][32] = 1;
        for (i = 97; i <= 122; i++) {
            CHAR_MODES[1][i] = (i - 97) + 2;
        }
        CHAR_MODES[2][32] = 1;
        for (i = 48; i <= 57; i++) {
            CHAR_MODES[2][i] = (i - 48) + 2;
        }
        CHAR_MODES[2][44] = 12;
        CHAR_MODES[2][46] = 13;
        int[] mixedTable = new int[]{0, 32, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 27, 28, 29, 30, 31, 64, 92, 94, 95, 96, 124, 126, 127};
        // A byte's MIXED code is its position in mixedTable; byte 0 at position 0 gets code 0,
        // which reads as no code.
        for (i = 0; i < mixedTable.length; i++) {
            CHAR_MODES[3][mixedTable[i]] = i;
        }
        int[] punctTable = new int[]{0, 13, 0, 0, 0, 0, 33, 39, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 58, 59, 60, 61, 62, 63, 91, 93, 123, 125};
        for (i = 0; i < punctTable.length; i++) {
            if (punctTable[i] > 0) {
                CHAR_MODES[4][punctTable[i]] = i;
            }
        }
        for (int[] table : SHIFT_TABLE) {
            Arrays.fill(table, -1);
        }
        SHIFT_TABLE[0][4] = 0;
        SHIFT_TABLE[1][4] = 0;
        SHIFT_TABLE[1][0] = 28;
        SHIFT_TABLE[3][4] = 0;
        SHIFT_TABLE[2][4] = 0;
        SHIFT_TABLE[2][0] = 15;
    }

    public AztecEncoder(byte[] text) {
        this.text = text;
    }

    // Keeps only the tokens that no other token is better than or equal to.
    private static Collection pruneTokens(Iterable iterable) {
        // Of two equal tokens only the first survives, because the second is skipped as soon as a
        // kept token is at least as good; otherwise the kept tokens the new one beats are removed
        // first.
        List linkedList = new LinkedList();
        outer:
        for (AztecToken aztecToken : (Iterable<AztecToken>) iterable) {
            Iterator it = linkedList.iterator();
            while (it.hasNext()) {
                AztecToken existing = (AztecToken) it.next();
                if (existing.isBetterThanOrEqualTo(aztecToken)) {
                    continue outer;
                }
                if (aztecToken.isBetterThanOrEqualTo(existing)) {
                    it.remove();
                }
            }
            linkedList.add(aztecToken);
        }
        return linkedList;
    }

    private void addCharacterTokens(AztecToken aztecToken, int index, Collection collection) {
        // Masking with 255 maps a negative byte into 128 to 255 so it can index the CHAR_MODES
        // rows.
        char ch = (char) (this.text[index] & 255);
        boolean inCurrentMode = CHAR_MODES[aztecToken.getMode()][ch] > 0;
        AztecToken aztecToken2 = null;
        for (int mode = 0; mode <= 4; mode++) {
            int code = CHAR_MODES[mode][ch];
            if (code > 0) {
                if (aztecToken2 == null) {
                    aztecToken2 = aztecToken.endBinaryShift(index);
                }
                // When the current mode already encodes the byte, only staying in it or latching
                // to DIGIT is offered; otherwise a latch to every mode that has a code is added.
                if (!(inCurrentMode && mode != aztecToken.getMode() && mode != 2)) {
                    collection.add(aztecToken2.latchAndAppend(mode, code));
                }
                // A shift is added only when the current mode lacks the byte and SHIFT_TABLE
                // permits it.
                if (!inCurrentMode && SHIFT_TABLE[aztecToken.getMode()][mode] >= 0) {
                    collection.add(aztecToken2.shiftAndAppend(mode, code));
                }
            }
        }
        if (aztecToken.getBinaryShiftByteCount() > 0 || CHAR_MODES[aztecToken.getMode()][ch] == 0) {
            collection.add(aztecToken.addBinaryShiftChar(index));
        }
    }

    private static void addPunctPairTokens(AztecToken aztecToken, int index, int pairCode, Collection collection) {
        AztecToken ended = aztecToken.endBinaryShift(index);
        collection.add(ended.latchAndAppend(4, pairCode));
        if (aztecToken.getMode() != 4) {
            collection.add(ended.shiftAndAppend(4, pairCode));
        }
        // '. ' (3) and ', ' (4) can also go out as two DIGIT codes: 16 - 3 = 13 is '.', 16 - 4 =
        // 12 is ',', and 1 is the space, as in CHAR_MODES row 2.
        if (pairCode == 3 || pairCode == 4) {
            collection.add(ended.latchAndAppend(2, 16 - pairCode).latchAndAppend(2, 1));
        }
        // An open binary shift may instead take both bytes raw.
        if (aztecToken.getBinaryShiftByteCount() > 0) {
            collection.add(aztecToken.addBinaryShiftChar(index).addBinaryShiftChar(index + 1));
        }
    }

    private Collection extendTokens(Iterable iterable, int index) {
        List linkedList = new LinkedList();
        for (AztecToken aztecToken : (Iterable<AztecToken>) iterable) {
            addCharacterTokens(aztecToken, index, linkedList);
        }
        return pruneTokens(linkedList);
    }

    private static Collection extendWithPair(Iterable iterable, int index, int pairCode) {
        List linkedList = new LinkedList();
        for (AztecToken aztecToken : (Iterable<AztecToken>) iterable) {
            addPunctPairTokens(aztecToken, index, pairCode, linkedList);
        }
        return pruneTokens(linkedList);
    }

    /**
     * Each pass consumes one byte, or two when a pair code applies; on empty input the loop never
     * runs and INITIAL itself is encoded.
     */
    public BitStream encode() {
        Collection tokens = Collections.singletonList(AztecToken.INITIAL);
        int index = 0;
        while (index < this.text.length) {
            int nextIndex = index + 1;
            // Past the end the next byte reads as 0, which completes no pair, so the last byte
            // never starts one.
            byte nextByte = nextIndex < this.text.length ? this.text[nextIndex] : (byte) 0;
            // Two-byte sequences that are encoded as a single punctuation code
            int pairCode;
            // CR LF gives 2, '. ' 3, ', ' 4 and ': ' 5; any other byte, or a pair start without
            // its partner, gives 0.
            switch (this.text[index]) {
                case 13:
                    if (nextByte != (byte) 10) {
                        pairCode = 0;
                        break;
                    }
                    pairCode = 2;
                    break;
                case 44:
                    if (nextByte != (byte) 32) {
                        pairCode = 0;
                        break;
                    }
                    pairCode = 4;
                    break;
                case 46:
                    if (nextByte != (byte) 32) {
                        pairCode = 0;
                        break;
                    }
                    pairCode = 3;
                    break;
                case 58:
                    if (nextByte != (byte) 32) {
                        pairCode = 0;
                        break;
                    }
                    pairCode = 5;
                    break;
                default:
                    pairCode = 0;
                    break;
            }
            if (pairCode > 0) {
                tokens = extendWithPair(tokens, index, pairCode);
                index = nextIndex + 1;
            } else {
                tokens = extendTokens(tokens, index);
                index = nextIndex;
            }
        }
        // Picks a token with the fewest bits and renders it against the input.
        return ((AztecToken) Collections.min(tokens, new Comparator<AztecToken>() {
            @Override
            public int compare(AztecToken aztecToken, AztecToken aztecToken2) {
                return aztecToken.getBitCount() - aztecToken2.getBitCount();
            }
        })).toBitStream(this.text);
    }
}
