package evlenia;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public class BitmapEncoder implements ResourceEncoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;
    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> resource, @NonNull Options2 options) {
        byte[] data;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = resource.get();
        bitmap.compress(this.format, this.quality, os);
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
