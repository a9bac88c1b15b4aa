/*
 * Maps a triple of data, resource and transcode classes to a Glide LoadPath. register stores a new
 * key per triple and replaces a null loader with the shared defaultLoader, so a triple registered
 * without a loader can be told apart, via isDefaultLoader, from one never registered, which
 * getLoader returns as null. Lookups reuse one cached key object through an AtomicReference to
 * avoid allocating a key each time.
 */
package evlenia;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class LoaderRegistry {
  public static final LoadPath<?, ?, ?> defaultLoader;

  static {
    // A path of Object classes with no decoders; it serves only as the shared marker for triples
    // that have no real loader.
    DecodePath<Object, Object, Object> entry =
        new DecodePath<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.emptyList(),
            new UnitTranscoder<>(),
            null);
    defaultLoader =
        new LoadPath<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(entry),
            null);
  }

  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loaders = new ArrayMap<>();
  public final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();

  @Nullable
  public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> getLoader(
      Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    LoadPath<Data, TResource, Transcode> result;

    MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
    // The map is guarded by its own lock because ArrayMap is not thread-safe.
    synchronized (loaders) {
      result = (LoadPath<Data, TResource, Transcode>) loaders.get(key);
    }

    // Hand the key back for reuse by the next lookup.
    cachedKey.set(key);
    return result;
  }

  public final MultiClassKey obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // getAndSet(null) gives one caller sole use of the cached key; a concurrent caller finds null
    // and builds its own, so no key is mutated by two threads.
    MultiClassKey key = cachedKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  public void register(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      @Nullable LoadPath<?, ?, ?> loader) {
    if (loader == null) {
      loader = defaultLoader;
    }
    synchronized (loaders) {
      // Each registration gets a fresh key, because the cached key is mutated and reused by later
      // lookups.
      loaders.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), loader);
    }
  }

  public boolean isDefaultLoader(@Nullable LoadPath<?, ?, ?> loader) {
    // Equality against the marker; a null argument returns false.
    return defaultLoader.equals(loader);
  }
}
