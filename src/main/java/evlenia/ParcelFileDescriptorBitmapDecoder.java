package evlenia;

import android.content.Context;
import android.os.ParcelFileDescriptor;

@Deprecated
public class ParcelFileDescriptorBitmapDecoder extends BitmapDecoderBase<ParcelFileDescriptor> {
    public ParcelFileDescriptorBitmapDecoder(Context context) {
        this(com.bumptech.glide.rrwsrrtt.otsobuwuo(context).owbbueb());
    }

    public ParcelFileDescriptorBitmapDecoder(BitmapPool bitmapPool) {
        super(bitmapPool, new Factory());
    }
}
