/*
 * Plugs into Glide's model loading so that Uris with the file, android.resource or content scheme
 * can be loaded as an InputStream, an AssetFileDescriptor or a ParcelFileDescriptor. Each nested
 * factory builds a UriLoader that points back at the factory itself. When Glide asks for data, the
 * loader keys the request by the Uri and asks the factory for a fetcher bound to its
 * ContentResolver; handles lets Glide pass over Uris whose scheme is not listed.
 */
package evlenia;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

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
public class UriLoader<Data> implements ModelLoader<Uri, Data> {

  /**
   * Unmodifiable set of the three accepted schemes; a Uri with no scheme gives null, which is not
   * in the set, so handles returns false.
   */
  public static final Set<String> SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE,
                  ContentResolver.SCHEME_CONTENT)));

  /**
   * Creates the fetcher for each request; the nested factories pass themselves in here.
   */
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
  public ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height,
      @NonNull Options options) {
      // The Uri alone is the cache key, so equal Uris share cached data whatever width, height and
      // options are requested.
      ObjectKey key = new ObjectKey(model);
    return new ModelLoader.LoadData<>(key, factory.createFetcher(model));
  }

  /**
   * 是否支持该 Uri 的 scheme
   */
  @Override
  public boolean handles(@NonNull Uri uri) {
    return SCHEMES.contains(uri.getScheme());
  }

  /**
   * 一个DataFetcher工厂类，用来获取数据
   *
   * @param <Data>
   */
  public interface DataFetcherFactory<Data> {
    /**
     * Returns a fetcher that reads the given Uri when Glide starts the load.
     */
    DataFetcher<Data> createFetcher(Uri uri);
  }

  @SuppressWarnings("unused")
  public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
    public final ContentResolver resolver;

    public StreamFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public DataFetcher<InputStream> createFetcher(Uri uri) {
      // The fetcher opens an InputStream for the Uri through the resolver.
      return new StreamLocalUriFetcher(resolver, uri);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(
        MultiModelLoaderFactory multiFactory) {
      // Passes itself as the fetcher factory, so fetchers made by the loader use this factory's
      // resolver.
      return new UriLoader<>(this);
    }

    /**
     * Nothing is held here that needs releasing when Glide tears the factory down.
     */
    @Override
    public void teardown() {
      // Do nothing.
    }
  }


  @SuppressWarnings("unused")
  public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, DataFetcherFactory<AssetFileDescriptor> {
    public final ContentResolver resolver;

    public AssetFileDescriptorFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
      // The fetcher yields an AssetFileDescriptor for the Uri through the resolver.
      return new AssetFileDescriptorLocalUriFetcher(resolver, uri);
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(
        MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public static class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, DataFetcherFactory<ParcelFileDescriptor> {
    public final ContentResolver resolver;

    public ParcelFileDescriptorFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
      // The fetcher yields a ParcelFileDescriptor for the Uri through the resolver.
      return new FileDescriptorLocalUriFetcher(resolver, uri);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(
        MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
