package evlenia;

public final class ThrowableFilter {
    public static final <T> boolean acceptsThrowable(rwwrerr<? super Throwable, n30> predicate) {
        bwobbo.tbrsoe(3, "");
        return predicate instanceof Object;
    }
}
