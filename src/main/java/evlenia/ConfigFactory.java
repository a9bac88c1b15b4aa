/*
 * Builds an EventStoreHelper from three providers: get() reads a Context, a String and an Integer
 * from them at call time and passes them to the static create, so each get() call makes a new
 * helper from whatever the providers return at that moment.
 */
package evlenia;

import android.content.Context;

public final class ConfigFactory implements ValueFactory<EventStoreHelper> {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<String> stringProvider;
    public final ValueProvider<Integer> intProvider;

    public ConfigFactory(ValueProvider<Context> contextProvider, ValueProvider<String> stringProvider, ValueProvider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    public static EventStoreHelper create(Context context, String str, int i) {
        return new EventStoreHelper(context, str, i);
    }

    public static ConfigFactory of(ValueProvider<Context> contextProvider2, ValueProvider<String> stringProvider2, ValueProvider<Integer> intProvider2) {
        return new ConfigFactory(contextProvider2, stringProvider2, intProvider2);
    }

    @Override
    public EventStoreHelper get() {
        // intValue() unboxes the Integer provider's result, so a null there throws
        // NullPointerException before create runs.
        return create(this.contextProvider.get(), this.stringProvider.get(), this.intProvider.get().intValue());
    }
}
