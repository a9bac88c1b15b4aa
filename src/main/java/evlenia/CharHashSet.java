/*
 * Keeps a fixed set of chars in an open-addressing hash table built once from a BitSet, and
 * answers membership for a named CharFilter. fromBitSet sizes a power-of-two table with
 * tableSizeFor, sets one 64-bit filter bit per char, and places each char by its hash with linear
 * probing. matches handles char 0 through hasZero, then rejects quickly through the filter, then
 * probes from the char's hash until it finds the char or an empty slot. setBits writes the stored
 * chars back into a BitSet by scanning the table.
 */
package evlenia;

import java.util.BitSet;

@ClassMarker
@Stable
public final class CharHashSet extends CharFilter.NamedFilter {
    public static final int MURMUR_C1 = -862048943;
    public static final int MURMUR_C2 = 461845907;
    public static final double LOAD_FACTOR = 0.5d;
    public static final int TEN_BIT_MASK = 1023;

    public final char[] table;
    /**
     * Bit (c & 63) is set for each stored char c, because a long shift uses only the low six bits.
     * Chars 1 and 65 share bit 1, so the filter can let a missing char through, but it never
     * rejects a stored one.
     */
    public final long bits;
    /**
     * Char 0 cannot be told apart in the table, where 0 marks an empty slot, so its membership is
     * kept here instead.
     */
    public final boolean hasZero;

    public CharHashSet(char[] table, long bits, boolean hasZero, String name) {
        super(name);
        this.table = table;
        this.bits = bits;
        this.hasZero = hasZero;
    }

    public static CharFilter fromBitSet(BitSet bitSet, String name) {
        int cardinality = bitSet.cardinality();
        boolean containsZero = bitSet.get(0);
        // The table has at least twice as many slots as chars, so it always keeps an empty slot,
        // and that empty slot ends every failed probe in matches. An empty BitSet gives a
        // zero-length table and a zero filter.
        char[] table = new char[tableSizeFor(cardinality)];
        long filter = 0;
        int length = table.length - 1;
        int nextSetBit = bitSet.nextSetBit(0);
        while (nextSetBit != -1) {
            filter |= 1L << nextSetBit;
            int hash = hash(nextSetBit);
            int i = hash & length;
            // Linear probing for a free slot
            while (table[i] != 0) {
                i = (i + 1) & length;
            }
            // When char 0 is written here, the slot still reads as empty; hasZero is what records
            // it.
            table[i] = (char) nextSetBit;
            nextSetBit = bitSet.nextSetBit(nextSetBit + 1);
        }
        return new CharHashSet(table, filter, containsZero, name);
    }

    @Override
    public void setBits(BitSet bitSet) {
        if (this.hasZero) {
            bitSet.set(0);
        }
        char[] table = this.table;
        for (char c : table) {
            if (c != 0) {
                bitSet.set(c);
            }
        }
    }

    @Override
    public boolean matches(char c) {
        if (c == 0) {
            return this.hasZero;
        } else if (!isPresent(c)) {
            return false;
        } else {
            int length = this.table.length - 1;
            // Masking with length - 1 selects a slot only because the table length is a power of
            // two.
            int hash = hash(c) & length;
            int i = hash;
            do {
                char[] table = this.table;
                if (table[i] == 0) {
                    return false;
                }
                if (table[i] == c) {
                    return true;
                }
                i = (i + 1) & length;
            } while (i != hash);
            return false;
        }
    }

    // Quick rejection through the 64-bit filter of stored characters
    public final boolean isPresent(int i) {
        return 1 == ((this.bits >> i) & 1);
    }

    public static int hash(int i) {
        return Integer.rotateLeft(i * MURMUR_C1, 15) * MURMUR_C2;
    }

    @BrowserMarker
    public static int tableSizeFor(int i) {
        // This case is needed: highestOneBit(0) is 0, and the doubling loop below could never grow
        // past 0.
        if (i == 1) {
            return 2;
        }
        // For example, i = 3 gives highestOneBit(2) << 1 = 4. Since 4 * 0.5 = 2 < 3, the loop
        // doubles to 8.
        int highestOneBit = Integer.highestOneBit(i - 1) << 1;
        while (highestOneBit * LOAD_FACTOR < i) {
            highestOneBit <<= 1;
        }
        return highestOneBit;
    }
}
