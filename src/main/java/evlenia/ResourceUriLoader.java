/*
 * Glide decoder that turns android.resource URIs into Bitmaps. It first decodes the URI to a
 * Drawable with the wrapped ResourceDrawableDecoder, then converts that Drawable to a Bitmap
 * resource through DrawableBitmaps, using the shared BitmapPool and the requested size.
 */
package evlenia;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceUriLoader implements ResourceDecoder<Uri, Bitmap> {
    public final ResourceDrawableDecoder drawableDecoder;
    public final BitmapPool bitmapPool;

    public ResourceUriLoader(ResourceDrawableDecoder drawableDecoder, BitmapPool bitmapPool) {
        this.drawableDecoder = drawableDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode(@NonNull Uri source, int width, int height,
                                   @NonNull Options options){

        Resource<Drawable> drawableResource = drawableDecoder.decode(source, width, height, options);
        // A null Drawable result is passed on as null, which tells Glide this decoder produced
        // nothing.
        if (drawableResource == null) {
            return null;
        }
        Drawable drawable = drawableResource.get();
        return DrawableBitmaps.obtain(bitmapPool, drawable, width, height);
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull Options options) {

        // Only the scheme is checked, so any android.resource URI is accepted whatever its package
        // or path.
        return  "android.resource".equals(source.getScheme());
    }
}
