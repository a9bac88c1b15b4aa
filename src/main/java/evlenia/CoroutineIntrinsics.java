package evlenia;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's COROUTINE_SUSPENDED marker under another name its callers use. */
public final class CoroutineIntrinsics {

    public static Object getCOROUTINE_SUSPENDED() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static Object getCoroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
