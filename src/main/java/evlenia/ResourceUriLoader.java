package evlenia;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceUriLoader implements SourceDecoder<Uri, Bitmap> {
    public final UriDrawableDecoder drawableDecoder;
    public final BitmapPool bitmapPool;

    public ResourceUriLoader(UriDrawableDecoder drawableDecoder, BitmapPool bitmapPool) {
        this.drawableDecoder = drawableDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode(@NonNull Uri source, int width, int height,
                                   @NonNull Options2 options){

        Resource<Drawable> drawableResource = drawableDecoder.decode(source, width, height, options);
        if (drawableResource == null) {
            return null;
        }
        Drawable drawable = drawableResource.get();
        return DrawableBitmaps.obtain(bitmapPool, drawable, width, height);
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull Options2 options) {

        return  "android.resource".equals(source.getScheme());
    }
}
