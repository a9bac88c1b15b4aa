package evlenia;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The view an ad is rendered into (CustomAdView extends it; TabNativeAd adds its content as child 0). */
public class AdResponse2 extends android.widget.FrameLayout {
    public AdResponse2(@NonNull Context context) {
        super(context);
    }

    public AdResponse2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdResponse2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdResponse2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
