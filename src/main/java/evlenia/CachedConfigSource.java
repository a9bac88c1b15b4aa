package evlenia;

import androidx.annotation.Nullable;

public class CachedConfigSource implements ConfigSource {
    public ConfigSource delegate = new UpdateStrings();

    public static class Holder {
        public static final CachedConfigSource INSTANCE = new CachedConfigSource();
    }

    @Override
    @Nullable
    public String getCachedValue() {
        return delegate.getCachedValue();
    }

    @Override
    @Nullable
    public String getFallbackValue() {
        return delegate.getFallbackValue();
    }

    @Override
    @Nullable
    public String getSourceName() {
        return delegate.getSourceName();
    }
}
