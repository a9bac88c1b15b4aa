/*
 * Adds timeout clauses to a kotlinx select builder by delegating to onTimeout: if no other clause
 * is selected within the given time, block runs and supplies the select's result.
 */
package evlenia;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.selects.OnTimeoutKt;
import kotlinx.coroutines.selects.SelectBuilder;

public final class TimeoutKt {
    @DeprecatedApi
    public static final <R> void withTimeout(@NonNullArg SelectBuilder<? super R> $this$withTimeout, long timeMillis, @NonNullArg Function1<? super Continuation<? super R>, ? extends Object> block) {
        OnTimeoutKt.onTimeout($this$withTimeout, timeMillis, block);
    }

    @DeprecatedApi
    public static final <R> void withTimeoutMillis(@NonNullArg SelectBuilder<? super R> $this$withTimeoutMillis, long timeMillis, @NonNullArg Function1<? super Continuation<? super R>, ? extends Object> block) {
        // Differs from withTimeout only in passing timeMillis through DelayUtils.toMillis first.
        TimeoutKt.withTimeout($this$withTimeoutMillis, DelayUtils.toMillis(timeMillis), block);
    }
}
