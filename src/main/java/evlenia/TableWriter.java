/*
 * Static helpers that build FlatBuffers tables and int vectors on a caller's FlatBufferBuilder and
 * return their offsets. Every offset argument must come from an object already finished on the
 * same builder, and no other table or vector may be open when a helper is called. Within each
 * table, 8-byte fields are added first, then 4-byte offsets and ints, then shorts and booleans,
 * which keeps alignment padding small. FlatBufferBuilder leaves out any field equal to its default
 * (0 or false) unless forceDefaults is set.
 */
package evlenia;

import com.google.flatbuffers.FlatBufferBuilder;

public final class TableWriter extends Table {
    /**
     * Opens nine slots: slots 3 and 4 are longs, slot 5 is a short, and the rest are offsets.
     */
    public static int createTable10(FlatBufferBuilder byteBufferBuilder, int slot0, int slot1, int slot2, long slot3, long slot4, short slot5, int slot6, int slot7, int slot8) {
        byteBufferBuilder.startTable(9);
        byteBufferBuilder.addLong(4, slot4, 0L);
        byteBufferBuilder.addLong(3, slot3, 0L);
        byteBufferBuilder.addOffset(8, slot8, 0);
        byteBufferBuilder.addOffset(7, slot7, 0);
        byteBufferBuilder.addOffset(6, slot6, 0);
        byteBufferBuilder.addOffset(2, slot2, 0);
        byteBufferBuilder.addOffset(1, slot1, 0);
        byteBufferBuilder.addOffset(0, slot0, 0);
        byteBufferBuilder.addShort(5, slot5, 0);
        return byteBufferBuilder.endTable();
    }

    public static int createTable4(FlatBufferBuilder byteBufferBuilder, int slot0, int slot1, int slot2, int slot3) {
        byteBufferBuilder.startTable(4);
        byteBufferBuilder.addOffset(3, slot3, 0);
        byteBufferBuilder.addOffset(2, slot2, 0);
        byteBufferBuilder.addOffset(1, slot1, 0);
        byteBufferBuilder.addOffset(0, slot0, 0);
        return byteBufferBuilder.endTable();
    }

    /**
     * Slot 0 and slot 3 are offsets, slot 4 is an int, and slots 1 and 2 are booleans, so a false
     * value takes no space.
     */
    public static int createTable5(FlatBufferBuilder byteBufferBuilder, int slot0, boolean slot1, boolean slot2, int slot3, int slot4) {
        byteBufferBuilder.startTable(5);
        byteBufferBuilder.addInt(4, slot4, 0);
        byteBufferBuilder.addOffset(3, slot3, 0);
        byteBufferBuilder.addOffset(0, slot0, 0);
        byteBufferBuilder.addBoolean(2, slot2, false);
        byteBufferBuilder.addBoolean(1, slot1, false);
        return byteBufferBuilder.endTable();
    }

    public static int createIntVector(FlatBufferBuilder byteBufferBuilder, int[] values) {
        // Declares 4-byte elements, the element count and 4-byte alignment. Because FlatBuffers
        // writes back to front, the loop adds elements from last to first so that readers see them
        // in array order. An empty array gives an empty vector.
        byteBufferBuilder.startVector(4, values.length, 4);
        for (int index = values.length - 1; index >= 0; index--) {
            byteBufferBuilder.addInt(values[index]);
        }
        return byteBufferBuilder.endVector();
    }

    /**
     * Builds the same layout as createIntVector.
     */
    public static int createSecondIntVector(FlatBufferBuilder byteBufferBuilder, int[] values) {
        byteBufferBuilder.startVector(4, values.length, 4);
        for (int index = values.length - 1; index >= 0; index--) {
            byteBufferBuilder.addInt(values[index]);
        }
        return byteBufferBuilder.endVector();
    }
}
