/*
 * Supplies ProvidedValue instances from ProvidedValueModule, checking the result for null. Only
 * one shared factory instance is handed out.
 */
package evlenia;

public final class ProvidedValueFactory implements Provider<ProvidedValue> {
    @Override
    public ProvidedValue get() {
        // Delegates to the static method, so the provider and direct callers get the same check.
        return provideValue();
    }

    public static ProvidedValueFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ProvidedValue provideValue() {
        return NullGuard.checkNotNull(ProvidedValueModule.provide(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does only once.
         */
        public static final ProvidedValueFactory INSTANCE = new ProvidedValueFactory();

        public static ProvidedValueFactory getInstance() {
            return INSTANCE;
        }
    }
}
