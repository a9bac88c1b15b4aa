/*
 * Glide model loader that serves thumbnail-sized loads of image media Uris through Glide's
 * MediaStore thumbnail fetcher, keyed by the Uri; the nested factory creates a new loader on each
 * build call.
 */
package evlenia;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

public class UriThumbnailLoader implements ModelLoader<Uri, InputStream> {
  public final Context context;

  public UriThumbnailLoader(Context context) {
    // Keeps the application context rather than the one passed in, so the loader does not hold on
    // to a shorter-lived context.
    this.context = context.getApplicationContext();
  }

  @Override
  public boolean handles(@NonNull Uri model) {
    return MediaUris.isImageMedia(model);
  }

  @Override
  public LoadData<InputStream> buildLoadData(
      @NonNull Uri uri, int width, int height, @NonNull Options options) {
    // Only thumbnail-sized requests are served; for other sizes, null tells Glide that this loader
    // cannot handle the request.
    if (MediaStoreUtil.isThumbnailSize(width, height)) {
      return new LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri));
    }

    return null;
  }

  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    public final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory unused) {
      return new UriThumbnailLoader(context);
    }

    @Override
    public void teardown() {}
  }
}
