package evlenia;

/** Kotlin's coroutine Boxing under the name its callers use (reached as a static or through its instance). */
public final class Boxing {
    public static final Boxing INSTANCE = new Boxing();
    public static final Boxing instance = INSTANCE;

    public static Boolean boxBoolean(boolean primitive) {
        return kotlin.coroutines.jvm.internal.Boxing.boxBoolean(primitive);
    }

    public static Boolean createBundle(boolean primitive) {
        return kotlin.coroutines.jvm.internal.Boxing.boxBoolean(primitive);
    }

    public static Integer boxInt(int primitive) {
        return kotlin.coroutines.jvm.internal.Boxing.boxInt(primitive);
    }

    public static Long boxLong(long primitive) {
        return kotlin.coroutines.jvm.internal.Boxing.boxLong(primitive);
    }
}
