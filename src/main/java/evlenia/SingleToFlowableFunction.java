/*
 * Stateless singleton function that wraps each single source in a SingleToFlowable publisher.
 */
package evlenia;

/**
 * Converts a {@link SingleSource} to a {@link Publisher}.
 *
 */
public enum SingleToFlowableFunction implements ThrowingFunction<SingleSource<Object>, Publisher<Object>> {
    INSTANCE;

    @Override
    public Publisher<Object> apply(SingleSource<Object> single) throws Exception {
        return new SingleToFlowable<>(single);
    }

    @SuppressWarnings("unchecked")
    public static <T> ThrowingFunction<SingleSource<T>, Publisher<T>> instance() {
        // The unchecked cast holds because apply never depends on the element type.
        return (ThrowingFunction) INSTANCE;
    }
}
