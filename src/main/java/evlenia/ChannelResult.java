/*
 * Encodes a channel operation's outcome as a bare Object: any value that is not a Failed is a
 * success, the shared FAILED instance is a plain failure, and a Closed (a Failed subclass) is a
 * failure with an optional cause. Companion builds these raw objects and the static helpers
 * inspect them. box and unbox wrap one in a ChannelResult whose equals, hashCode and toString
 * delegate to the same helpers. A null value counts as a success.
 */
package evlenia;

@ResultHolder
public final class ChannelResult<T> {
    @NotNull
    public static final Companion COMPANION = new Companion(null);
    @NotNull
    public static final Failed FAILED = new Failed();
    @Nullable
    public final Object value;

    /**
     * Returns a success as is. A Closed with a cause throws that cause, and any other failure
     * throws an IllegalStateException. The catch passes every throwable through rethrow unchanged,
     * so a checked cause escapes without a throws clause.
     */
    public static final Object getOrThrow(Object result) {
        try {
            if (!(result instanceof Failed)) {
                return result;
            }
            if (result instanceof Closed) {
                Throwable cause = ((Closed) result).cause;
                if (cause != null) {
                    throw cause;
                }
            }
            throw new IllegalStateException(("Trying to call 'getOrThrow' on a failed channel result: " + result).toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @NotNull
    public static String toStringImpl(Object result) {
        // Anything not Closed, including a plain Failed, prints as Value(...).
        return result instanceof Closed ? ((Closed) result).toString() : "Value(" + result + ")";
    }

    @Internal
    public ChannelResult(Object value) {
        this.value = value;
    }

    public static final boolean valuesEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    @Nullable
    public static final Object getOrNull(Object result) {
        // A null success and a failure both give null here, so only isSuccess tells them apart.
        return result instanceof Failed ? null : result;
    }

    @NotNull
    @Internal
    public static <T> Object constructorImpl(@Nullable Object value) {
        return value;
    }

    @Nullable
    public static final Throwable exceptionOrNull(Object result) {
        // Gives null both for a plain Failed and for a Closed without a cause.
        Closed closed = result instanceof Closed ? (Closed) result : null;
        if (closed != null) {
            return closed.cause;
        }
        return null;
    }

    @Internal
    public static void holderAnnotations() {
    }

    public static final Failed getFailed() {
        return FAILED;
    }

    public static final boolean isClosed(Object result) {
        return result instanceof Closed;
    }

    public static int hashCodeImpl(Object value) {
        return value != null ? value.hashCode() : 0;
    }

    public static final ChannelResult box(Object value) {
        return new ChannelResult<>(value);
    }

    public static final boolean isFailure(Object result) {
        return result instanceof Failed;
    }

    public static boolean equalsImpl(Object value, Object other) {
        // Only another boxed ChannelResult can be equal; a raw value never equals a box.
        return other instanceof ChannelResult && Intrinsics.areEqual(value, ((ChannelResult) other).unbox());
    }

    public static final boolean isSuccess(Object result) {
        return !(result instanceof Failed);
    }

    public final Object unbox() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    @Override
    @NotNull
    public String toString() {
        return toStringImpl(this.value);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as is. The declared
        // RuntimeException return lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public static final class Closed extends Failed {
        @Nullable
        @ExposedField
        public final Throwable cause;

        public Closed(@Nullable Throwable cause) {
            this.cause = cause;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Closed results compare by cause, so two with null causes are equal. Failed keeps
            // identity equality, and failure() always returns the single FAILED instance.
            return other instanceof Closed && Intrinsics.areEqual(this.cause, ((Closed) other).cause);
        }

        @Override
        public int hashCode() {
            Throwable cause = this.cause;
            return cause != null ? cause.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            return "Closed(" + this.cause + ")";
        }
    }

    @Keep
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is unused; this delegates to the no-arg constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        @Keep
        public final <E> Object success(E element) {
            return ChannelResult.constructorImpl(element);
        }

        @NotNull
        @Keep
        public final <E> Object closed(@Nullable Throwable cause) {
            return ChannelResult.constructorImpl(new Closed(cause));
        }

        @NotNull
        @Keep
        public final <E> Object failure() {
            return ChannelResult.constructorImpl(ChannelResult.getFailed());
        }
    }

    public static class Failed {
        @Override
        @NotNull
        public String toString() {
            return "Failed";
        }
    }
}
