package evlenia;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 从 file、android.resource、content 三种 Uri 加载数据
 *
 * @param <Data> 加载得到的数据类型，如 InputStream
 */
public class UriLoader<Data> implements DataLoader<Uri, Data> {

  /**
   * Only the file, android.resource and content schemes are accepted. The set is read-only, so
   * what handles accepts cannot change at runtime.
   */
  public static final Set<String> SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE,
                  ContentResolver.SCHEME_CONTENT)));

  public final DataFetcherFactory<Data> factory;

  public UriLoader(DataFetcherFactory<Data> factory) {
    this.factory = factory;
  }

  /**
   * 以 Uri 为 key，用工厂创建的 fetcher 获取数据，返回 LoadData 实例
   *
   * @param model 数据的 Uri
   */
  @Override
  public DataLoader.LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height,
      @NonNull Options2 options) {
      // Width, height and options affect neither the key nor the fetcher. Only the Uri matters.
      ModelKey key = new ModelKey(model);
    return new DataLoader.LoadData<>(key, factory.createFetcher(model));
  }

  /**
   * 是否支持该 Uri 的 scheme
   */
  @Override
  public boolean handles(@NonNull Uri uri) {
    // A Uri without a scheme gives null, which the set never contains, so it is rejected.
    return SCHEMES.contains(uri.getScheme());
  }

  /**
   * 一个DataFetcher工厂类，用来获取数据
   *
   * @param <Data>
   */
  public interface DataFetcherFactory<Data> {
    /**
     * This is called once for every buildLoadData call.
     */
    Fetcher<Data> createFetcher(Uri uri);
  }

  @SuppressWarnings("unused")
  public static class StreamFactory implements DataLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
    public final ContentResolver resolver;

    public StreamFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public Fetcher<InputStream> createFetcher(Uri uri) {
      // Each call creates a new fetcher for one Uri, and all of them share the resolver.
      return new InputStreamFetcher(resolver, uri);
    }

    @NonNull
    @Override
    public DataLoader<Uri, InputStream> createLoader(
        LoaderFactoryRegistry multiFactory) {
      // This factory is both the loader factory and the fetcher factory, so it passes itself to
      // the loader.
      return new UriLoader<>(this);
    }

    /**
     * The factory holds nothing besides the resolver it was given, so teardown has nothing to
     * release.
     */
    @Override
    public void teardown() {
      // Do nothing.
    }
  }


  /**
   * This follows the same pattern as StreamFactory but yields AssetFileDescriptor fetchers, and
   * this class is final.
   */
  @SuppressWarnings("unused")
  public static final class AssetFileDescriptorFactory implements DataLoaderFactory<Uri, AssetFileDescriptor>, DataFetcherFactory<AssetFileDescriptor> {
    public final ContentResolver resolver;

    public AssetFileDescriptorFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public Fetcher<AssetFileDescriptor> createFetcher(Uri uri) {
      return new AssetFileDescriptorFetcher(resolver, uri);
    }

    @Override
    public DataLoader<Uri, AssetFileDescriptor> createLoader(
        LoaderFactoryRegistry multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * This yields ParcelFileDescriptor fetchers for the same three schemes.
   */
  public static class ParcelFileDescriptorFactory
      implements DataLoaderFactory<Uri, ParcelFileDescriptor>, DataFetcherFactory<ParcelFileDescriptor> {
    public final ContentResolver resolver;

    public ParcelFileDescriptorFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public Fetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
      return new ParcelFileDescriptorFetcher(resolver, uri);
    }

    @NonNull
    @Override
    public DataLoader<Uri, ParcelFileDescriptor> createLoader(
        LoaderFactoryRegistry multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
