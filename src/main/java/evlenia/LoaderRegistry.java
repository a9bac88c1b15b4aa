package evlenia;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class LoaderRegistry {
  public static final Loader<?, ?, ?> defaultLoader;

  static {
    LoaderEntry<Object, Object, Object> entry =
        new LoaderEntry<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.emptyList(),
            new IdentityTranscoder<>(),
            null);
    defaultLoader =
        new Loader<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(entry),
            null);
  }

  public final ArrayMap<LoaderKey, Loader<?, ?, ?>> loaders = new ArrayMap<>();
  public final AtomicReference<LoaderKey> cachedKey = new AtomicReference<>();

  @Nullable
  public <Data, TResource, Transcode> Loader<Data, TResource, Transcode> getLoader(
      Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    Loader<Data, TResource, Transcode> result;

    LoaderKey key = obtainKey(dataClass, resourceClass, transcodeClass);
    synchronized (loaders) {
      result = (Loader<Data, TResource, Transcode>) loaders.get(key);
    }

    // Hand the key back for reuse by the next lookup.
    cachedKey.set(key);
    return result;
  }

  public final LoaderKey obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    LoaderKey key = cachedKey.getAndSet(null);
    if (key == null) {
      key = new LoaderKey();
    }
    key.init(dataClass, resourceClass, transcodeClass);
    return key;
  }

  public void register(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      @Nullable Loader<?, ?, ?> loader) {
    if (loader == null) {
      loader = defaultLoader;
    }
    synchronized (loaders) {
      loaders.put(new LoaderKey(dataClass, resourceClass, transcodeClass), loader);
    }
  }

  public boolean isDefaultLoader(@Nullable Loader<?, ?, ?> loader) {
    return defaultLoader.equals(loader);
  }
}
