/*
 * Provides one shared DataFetcher that never handles any transition, plus a factory that returns
 * that same instance for every request.
 */
package evlenia;

public class EmptyMatcher<R> implements DataFetcher<R> {

    public static final EmptyMatcher<?> INSTANCE = new EmptyMatcher<>();
    public static final RequestFactory<?> FACTORY = new EmptyMatcherFactory<>();

    /**
     * One shared instance serves every R; the cast works because the class never returns a value
     * typed by R.
     */
    @SuppressWarnings("unchecked")
    public static <R> RequestFactory<R> factory() {
        return (RequestFactory<R>) FACTORY;
    }

    @SuppressWarnings("unchecked")
    public static <R> DataFetcher<R> matcher() {
        return (DataFetcher<R>) INSTANCE;
    }

    @Override
    public boolean handleTransition(Object type, DecoderHolder requestor) {
        return false;
    }

    public static class EmptyMatcherFactory<R> implements RequestFactory<R> {
        @Override
        public DataFetcher<R> create(DataSource type, boolean addToBackStack) {
            return EmptyMatcher.matcher();
        }
    }
}
