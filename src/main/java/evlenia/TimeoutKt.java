package evlenia;

public final class TimeoutKt {
    @DeprecatedApi
    public static final <R> void withTimeout(@NonNullArg ClauseBuilder<? super R> $this$withTimeout, long timeMillis, @NonNullArg UnaryFunction<? super Resumable<? super R>, ? extends Object> block) {
        $this$withTimeout.register(new TimeoutSource(timeMillis).getClause(), block);
    }

    @DeprecatedApi
    public static final <R> void withTimeoutMillis(@NonNullArg ClauseBuilder<? super R> $this$withTimeoutMillis, long timeMillis, @NonNullArg UnaryFunction<? super Resumable<? super R>, ? extends Object> block) {
        TimeoutKt.withTimeout($this$withTimeoutMillis, DelayUtils.toMillis(timeMillis), block);
    }
}
