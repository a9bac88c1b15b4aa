package evlenia;

/** Kotlin's Result under the name its callers use: the value stands as it is, a failure as ResultKt.createFailure made it. */
public final class Result<T> {
    public static final Companion Companion = new Companion();
    public final Object value;

    private Result(Object value) {
        this.value = value;
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static Result box_impl(Object value) {
        return new Result(value);
    }

    public static class ResultCompanion {
    }

    public static final class Companion extends ResultCompanion {
    }
}
