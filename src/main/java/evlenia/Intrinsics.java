package evlenia;

/** Kotlin's Intrinsics under the name its callers use; IntrinsicsKt holds the checks. */
public class Intrinsics extends IntrinsicsKt {

    public static void checkNotNull(Object object) {
        if (object == null) {
            throwNullPointerNoMessage();
        }
    }
}
