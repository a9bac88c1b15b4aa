package evlenia;

import kotlin.Unit;

public final class ThrowableFilter {
    public static final <T> boolean acceptsThrowable(rwwrerr<? super Throwable, Unit> predicate) {
        bwobbo.tbrsoe(3, "");
        return predicate instanceof Object;
    }
}
