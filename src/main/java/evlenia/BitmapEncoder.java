/*
 * Transcodes a decoded Glide bitmap into a byte array by compressing it with a fixed format and
 * quality, then wraps the bytes in a BytesResource. The no-argument constructor picks JPEG at
 * quality 100.
 */
package evlenia;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public class BitmapEncoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;
    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> resource, @NonNull Options options) {
        byte[] data;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = resource.get();
        // Quality runs from 0 to 100, and lossless formats such as PNG ignore it.
        bitmap.compress(this.format, this.quality, os);
        // The bitmap resource is released only after compression has written every byte into the
        // stream, so the bitmap must not be touched after this call.
        resource.recycle();
        data = os.toByteArray();
        return new BytesResource(data);
    }
    public BitmapEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }
    public BitmapEncoder(@NonNull Bitmap.CompressFormat compressFormat, int quality) {
        this.format = compressFormat;
        this.quality = quality;
    }
}
