/*
 * Offers four static names for one value: each returns Kotlin's COROUTINE_SUSPENDED marker, which
 * a suspend function returns to signal that it has suspended and will resume later.
 */
package evlenia;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's COROUTINE_SUSPENDED marker under the names its callers use. */
public final class CoroutineSingletons {

    public static Object getCoroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static Object coroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static Object getCOROUTINE_SUSPENDED() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static Object getSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
