/*
 * Glide video bitmap decoder. Its constructors only supply the bitmap pool, which is taken from
 * the app-wide Glide instance when a Context is given.
 */
package evlenia;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;

@Deprecated
public class ParcelFileDescriptorBitmapDecoder extends VideoBitmapDecoder {
    public ParcelFileDescriptorBitmapDecoder(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public ParcelFileDescriptorBitmapDecoder(BitmapPool bitmapPool) {
        super(bitmapPool);
    }
}
