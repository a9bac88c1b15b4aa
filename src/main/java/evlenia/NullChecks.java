package evlenia;

/** Kotlin's Intrinsics under another name its callers use. */
public final class NullChecks extends Intrinsics {

    public static void checkParameter(Object object, String parameterName) {
        checkNotNullParameter(object, parameterName);
    }

    public static void checkParameterNotNull(Object object, String parameterName) {
        checkNotNullParameter(object, parameterName);
    }
}
