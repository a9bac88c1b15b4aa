package evlenia;

public final class TableWriter extends Table {
    public static int createTable10(bwbwwr byteBufferBuilder, int slot0, int slot1, int slot2, long slot3, long slot4, short slot5, int slot6, int slot7, int slot8) {
        byteBufferBuilder.erroue(9);
        byteBufferBuilder.trbews(4, slot4, 0L);
        byteBufferBuilder.trbews(3, slot3, 0L);
        byteBufferBuilder.bobrb(8, slot8, 0);
        byteBufferBuilder.bobrb(7, slot7, 0);
        byteBufferBuilder.bobrb(6, slot6, 0);
        byteBufferBuilder.bobrb(2, slot2, 0);
        byteBufferBuilder.bobrb(1, slot1, 0);
        byteBufferBuilder.bobrb(0, slot0, 0);
        byteBufferBuilder.rob(5, slot5, 0);
        return byteBufferBuilder.uetubtr();
    }

    public static int createTable4(bwbwwr byteBufferBuilder, int slot0, int slot1, int slot2, int slot3) {
        byteBufferBuilder.erroue(4);
        byteBufferBuilder.bobrb(3, slot3, 0);
        byteBufferBuilder.bobrb(2, slot2, 0);
        byteBufferBuilder.bobrb(1, slot1, 0);
        byteBufferBuilder.bobrb(0, slot0, 0);
        return byteBufferBuilder.uetubtr();
    }

    public static int createTable5(bwbwwr byteBufferBuilder, int slot0, boolean slot1, boolean slot2, int slot3, int slot4) {
        byteBufferBuilder.erroue(5);
        byteBufferBuilder.rto(4, slot4, 0);
        byteBufferBuilder.bobrb(3, slot3, 0);
        byteBufferBuilder.bobrb(0, slot0, 0);
        byteBufferBuilder.tbrt(2, slot2, false);
        byteBufferBuilder.tbrt(1, slot1, false);
        return byteBufferBuilder.uetubtr();
    }

    public static int createIntVector(bwbwwr byteBufferBuilder, int[] values) {
        byteBufferBuilder.ewrb(4, values.length, 4);
        for (int index = values.length - 1; index >= 0; index--) {
            byteBufferBuilder.tsboo(values[index]);
        }
        return byteBufferBuilder.rbw();
    }

    public static int createSecondIntVector(bwbwwr byteBufferBuilder, int[] values) {
        byteBufferBuilder.ewrb(4, values.length, 4);
        for (int index = values.length - 1; index >= 0; index--) {
            byteBufferBuilder.tsboo(values[index]);
        }
        return byteBufferBuilder.rbw();
    }
}
