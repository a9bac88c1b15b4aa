package evlenia;

/** Kotlin's ULongArray under its obfuscated name: the longs stand for the array. */
public final class d10 {

    public static long[] otsobuwuo(long[] storage) {
        return storage;
    }
}
