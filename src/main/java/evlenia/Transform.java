/*
 * Declares a conversion from T to R whose apply may throw IOException. Its methods build new
 * transforms by adding a step before or after it, turn it into an ActionConsumer, or wrap it as an
 * IOSupplier fed from a supplied input.
 */
package evlenia;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import org.apache.commons.io.function.IOSupplier;

public interface Transform<T, R> {
    R apply(T i) throws IOException;

    /**
     * Composes {@code before} in front of this transform.
     */
    <V> Transform<V, R> prepend(Transform<? super V, ? extends T> before);

    /**
     * Chained processing
     */
    <V> Transform<T, V> andThen(Transform<? super R, ? extends V> after);
    <V> Transform<T, V> andThen(Function<? super R, ? extends V> after);
    ActionConsumer<T> consume(ActionConsumer<? super R> consumer);
    ActionConsumer<T> andThen(Consumer<? super R> consumer);

    IOSupplier<R> orElse(IOSupplier<? extends T> defaultValue);
    IOSupplier<R> defaultTo(Supplier<? extends T> provider);
    <V> Transform<V, R> compose(Function<? super V, ? extends T> before);
}
