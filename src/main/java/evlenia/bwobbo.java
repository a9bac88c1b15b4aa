package evlenia;

/** Kotlin's Intrinsics under its obfuscated name. */
public final class bwobbo extends Intrinsics {

    public static void wr(Object object) {
        checkNotNull(object);
    }

    public static boolean rootbrorw(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void tbrsoe(int id, String typeParameterIdentifier) {
        reifiedOperationMarker(id, typeParameterIdentifier);
    }

    public static String rbw(String self, Object other) {
        return stringPlus(self, other);
    }
}
