package evlenia;

/** Kotlin's UShort: fromRaw is its constructor-impl (the bits stay as they are), box/unbox wrap the short. */
public final class UShortValue {
    public final short data;

    public UShortValue(short data) {
        this.data = data;
    }

    public static short fromRaw(short value) {
        return value;
    }

    public static UShortValue box(short value) {
        return new UShortValue(value);
    }

    public final short unbox() {
        return data;
    }
}
