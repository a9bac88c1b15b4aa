package evlenia;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Kotlin's `a to b` (TuplesKt.to) under the name its callers use. */
public final class TupleUtilsKt {

    public static <A, B> Pair<A, B> pairOf(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
