package evlenia;

import org.jetbrains.annotations.NotNull;

@bbrrr
@ag0(markerClass = rubwoo.class)
@p1(version = "1.5")
public final class UnsignedInt implements Comparable {
    public static final int SIZE_BYTES = 4;
    public static final int SIZE_BITS = 32;
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = -1;
    @NotNull
    public static final Companion Companion = new Companion(null);
    public final int data;

    @sebbooe
    @PlatformOnly
    public static int wrap(int value) {
        return value;
    }

    public static final UnsignedInt of(int value) {
        return new UnsignedInt(value);
    }

    @otbtoteet
    public static final long toULong(int value) {
        return UnsignedLongs.wrap(value & 0xffffffffL);
    }

    @otbtoteet
    public static final long plusULong(int value, long other) {
        return UnsignedLongs.wrap(UnsignedLongs.wrap(value & 0xffffffffL) + other);
    }

    @otbtoteet
    public static final long minusULong(int value, long other) {
        return UnsignedLongs.wrap(UnsignedLongs.wrap(value & 0xffffffffL) - other);
    }

    @otbtoteet
    public static final long multiplyByULong(int value, long other) {
        return UnsignedLongs.wrap(UnsignedLongs.wrap(value & 0xffffffffL) * other);
    }

    @otbtoteet
    public static final long divideULong(int value, long other) {
        return Long.divideUnsigned(UnsignedLongs.wrap(value & 0xffffffffL), other);
    }

    @otbtoteet
    public static final long divideByULong(int value, long other) {
        return Long.divideUnsigned(UnsignedLongs.wrap(value & 0xffffffffL), other);
    }

    @otbtoteet
    public static final long remainderULong(int value, long other) {
        return Long.remainderUnsigned(UnsignedLongs.wrap(value & 0xffffffffL), other);
    }

    @otbtoteet
    public static final long remainderByULong(int value, long other) {
        return Long.remainderUnsigned(UnsignedLongs.wrap(value & 0xffffffffL), other);
    }

    @otbtoteet
    public static final int compareToULong(int value, long other) {
        return Long.compareUnsigned(UnsignedLongs.wrap(value & 0xffffffffL), other);
    }

    @otbtoteet
    public static final int toUInt(int value) {
        return value;
    }

    @otbtoteet
    public static final int plus(int value, int other) {
        return wrap(value + other);
    }

    @otbtoteet
    public static final int minus(int value, int other) {
        return wrap(value - other);
    }

    @otbtoteet
    public static final int times(int value, int other) {
        return wrap(value * other);
    }

    @otbtoteet
    public static final int divide(int value, int other) {
        return Integer.divideUnsigned(value, other);
    }

    @otbtoteet
    public static final int remainder(int value, int other) {
        return Integer.remainderUnsigned(value, other);
    }

    @otbtoteet
    public static final a10 rangeTo(int value, int other) {
        return new a10(value, other, null);
    }

    @otbtoteet
    public static final int inc(int value) {
        return wrap(value + 1);
    }

    @otbtoteet
    public static final int dec(int value) {
        return wrap(value - 1);
    }

    @otbtoteet
    public static final int toInt(int value) {
        return value;
    }

    @otbtoteet
    public static int compare(int a, int b) {
        return UnsignedMath.compareUnsignedInt(a, b);
    }

    @otbtoteet
    public static final float toFloat(int value) {
        return (float) UnsignedMath.unsignedIntToDouble(value);
    }

    @otbtoteet
    public static final double toDouble(int value) {
        return UnsignedMath.unsignedIntToDouble(value);
    }

    @ooutrrsb
    @otbtoteet
    @p1(version = "1.7")
    public static final a10 until(int a, int b) {
        return UnsignedRanges.until(a, b);
    }

    @otbtoteet
    public static final int max(int a, int b) {
        return UnsignedMath.max(a, b);
    }

    @otbtoteet
    public static final int remainderOf(int a, int b) {
        return UnsignedMath.remainderUnsignedInt(a, b);
    }

    @otbtoteet
    public static final int timesUByte(int value, byte other) {
        return wrap(value * wrap(other & 0xff));
    }

    @otbtoteet
    public static final int timesUShort(int value, short other) {
        return wrap(value * wrap(other & 0xffff));
    }

    @otbtoteet
    public static final int plusUByte(int value, byte other) {
        return wrap(value + wrap(other & 0xff));
    }

    @otbtoteet
    public static final int plusUShort(int value, short other) {
        return wrap(value + wrap(other & 0xffff));
    }

    @otbtoteet
    public static final int minusUByte(int value, byte other) {
        return wrap(value - wrap(other & 0xff));
    }

    @otbtoteet
    public static final int minusUShort(int value, short other) {
        return wrap(value - wrap(other & 0xffff));
    }

    @otbtoteet
    public static final int remainderUByte(int value, byte other) {
        return Integer.remainderUnsigned(value, wrap(other & 0xff));
    }

    @otbtoteet
    public static final int remainderUShort(int value, short other) {
        return Integer.remainderUnsigned(value, wrap(other & 0xffff));
    }

    @otbtoteet
    public static final int divideUByte(int value, byte other) {
        return Integer.divideUnsigned(value, wrap(other & 0xff));
    }

    @otbtoteet
    public static final int divideUShort(int value, short other) {
        return Integer.divideUnsigned(value, wrap(other & 0xffff));
    }

    @otbtoteet
    public static final int divideByUByte(int value, byte other) {
        return Integer.divideUnsigned(value, wrap(other & 0xff));
    }

    @otbtoteet
    public static final int divideByUShort(int value, short other) {
        return Integer.divideUnsigned(value, wrap(other & 0xffff));
    }

    @otbtoteet
    public static final byte remainderByUByte(int value, byte other) {
        return UnsignedByte.create((byte) Integer.remainderUnsigned(value, wrap(other & 0xff)));
    }

    @otbtoteet
    public static final short remainderByUShort(int value, short other) {
        return UShortValue.fromRaw((short) Integer.remainderUnsigned(value, wrap(other & 0xffff)));
    }

    @otbtoteet
    public static final int compareToUByte(int value, byte other) {
        return Integer.compareUnsigned(value, wrap(other & 0xff));
    }

    @otbtoteet
    public static final int compareToUShort(int value, short other) {
        return Integer.compareUnsigned(value, wrap(other & 0xffff));
    }

    @otbtoteet
    public final int compareToInt(int other) {
        return UnsignedMath.compareUnsignedInt(getValue(), other);
    }

    @otbtoteet
    public static final byte toUByte(int value) {
        return UnsignedByte.create((byte) value);
    }

    @otbtoteet
    public static final short toUShort(int value) {
        return UShortValue.fromRaw((short) value);
    }

    @otbtoteet
    public static final int and(int a, int b) {
        return wrap(a & b);
    }

    @otbtoteet
    public static final int or(int a, int b) {
        return wrap(a | b);
    }

    @otbtoteet
    public static final int inv(int a) {
        return wrap(~a);
    }

    @otbtoteet
    public static final int xor(int a, int b) {
        return wrap(a ^ b);
    }

    @otbtoteet
    public static final int shl(int a, int b) {
        return wrap(a << b);
    }

    @otbtoteet
    public static final long toLong(int value) {
        return value & 0xffffffffL;
    }

    @otbtoteet
    public static final byte toByte(int value) {
        return (byte) value;
    }

    @otbtoteet
    public static final short toShort(int value) {
        return (short) value;
    }

    public static final boolean equals(int a, int b) {
        return a == b;
    }

    @otbtoteet
    public static final int ushr(int a, int b) {
        return wrap(a >>> b);
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(data, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(data);
    }

    @Override
    @NotNull
    public String toString() {
        return toStringImpl(data);
    }

    @Override
    public int compareTo(Object other) {
        int other2 = ((UnsignedInt) other).getValue();
        return UnsignedMath.compareUnsignedInt(getValue(), other2);
    }

    @NotNull
    public static String toStringImpl(int value) {
        return String.valueOf((long) value & 0xFFFFFFFFL);
    }

    public static int hashCodeImpl(int value) {
        return value;
    }

    public static boolean equalsImpl(int value, Object other) {
        if (!(other instanceof UnsignedInt)) return false;
        return value == ((UnsignedInt) other).getValue();
    }

    public final int getValue() {
        return data;
    }

    @sebbooe
    @PlatformOnly
    public UnsignedInt(int data) {
        this.data = data;
    }

    @PlatformOnly
    public static void dataAnnotations() {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
