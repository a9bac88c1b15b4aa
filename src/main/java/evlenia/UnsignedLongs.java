package evlenia;

/** Kotlin's ULong constructor-impl (the bits stay as they are) and box-impl (the tree's ULong, c10). */
public final class UnsignedLongs {
    public static long toUnsigned(long value) {
        return value;
    }

    public static long wrap(long value) {
        return value;
    }

    public static c10 box(long value) {
        return new c10(value);
    }
}
