package evlenia;

/** Kotlin's ResultKt under its obfuscated name. */
public final class tse {

    public static void tsboo(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object rrwsrrtt(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
