/*
 * Reports whether a throwable callback is present: true for any non-null predicate, false for
 * null.
 */
package evlenia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableFilter {
    public static final <T> boolean acceptsThrowable(Function1<? super Throwable, Unit> predicate) {
        Intrinsics.reifiedOperationMarker(3, "");
        return predicate instanceof Object;
    }
}
