package evlenia;

import android.content.Context;

public final class ConfigFactory implements InstanceFactory<EventStoreHelper> {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<String> stringProvider;
    public final InstanceProvider<Integer> intProvider;

    public ConfigFactory(InstanceProvider<Context> contextProvider, InstanceProvider<String> stringProvider, InstanceProvider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    public static EventStoreHelper create(Context context, String str, int i) {
        return new EventStoreHelper(context, str, i);
    }

    public static ConfigFactory of(InstanceProvider<Context> contextProvider2, InstanceProvider<String> stringProvider2, InstanceProvider<Integer> intProvider2) {
        return new ConfigFactory(contextProvider2, stringProvider2, intProvider2);
    }

    @Override
    public EventStoreHelper get() {
        return create(this.contextProvider.get(), this.stringProvider.get(), this.intProvider.get().intValue());
    }
}
