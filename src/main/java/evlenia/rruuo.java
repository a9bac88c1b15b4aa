package evlenia;

/** Kotlin's coroutine IntrinsicsKt under its obfuscated name. */
public final class rruuo {

    public static Object owbbueb() {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
