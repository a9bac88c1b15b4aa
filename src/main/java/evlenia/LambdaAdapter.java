/*
 * A stateless singleton Chain in which every method forwards to Combinators. Each method passes
 * the adapter itself as the first argument, except apply2, which forwards only the input.
 */
package evlenia;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class LambdaAdapter implements Chain {
    /**
     * Shared instance; with no fields, a single object serves all callers.
     */
    public static final LambdaAdapter INSTANCE = new LambdaAdapter();

    public Holder defaultTo(Supplier defaultSupplier) {
        return Combinators.defaultValue(this, defaultSupplier);
    }

    /**
     * Any IOException from Combinators.applyOrThrow propagates to the caller, so it is declared
     * here as checked.
     */
    public final Object apply2(Object input) throws IOException {
        return Combinators.applyOrThrow(input);
    }

    public Holder wrap(Holder source) {
        return Combinators.wrapHolder(this, source);
    }

    public Chain andThen2(Chain other) {
        return Combinators.andThen(this, other);
    }

    public Chain compose(Chain other) {
        return Combinators.compose(this, other);
    }

    public Chain map(Function mapperFn) {
        return Combinators.mapWith(this, mapperFn);
    }

    @Override
    public Callback consume(Callback handler) {
        return Combinators.consumeWith(this, handler);
    }

    public Callback accept(Consumer consumer) {
        return Combinators.acceptWith(this, consumer);
    }

    public Chain flatMap(Function flatMapper) {
        return Combinators.flatMapWith(this, flatMapper);
    }
}
