package evlenia;

/** Kotlin's UByte: create is its constructor-impl (the bits stay as they are), box/unbox wrap the byte. */
public final class UnsignedByte {
    public final byte data;

    public UnsignedByte(byte data) {
        this.data = data;
    }

    public static byte create(byte value) {
        return value;
    }

    public static UnsignedByte box(byte value) {
        return new UnsignedByte(value);
    }

    public final byte unbox() {
        return data;
    }
}
