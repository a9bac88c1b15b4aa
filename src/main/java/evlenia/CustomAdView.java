/*
 * Exposes the four standard Android view constructors and passes each straight to AdResponse2,
 * adding no behaviour, so the view can be created from code or inflated from XML with or without
 * style attributes; the four-argument form needs API 21.
 */
package evlenia;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class CustomAdView extends AdResponse2 {
    public CustomAdView(@NonNull Context context) {
        super(context);
    }

    public CustomAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
    }

    @RequiresApi(api = 21)
    public CustomAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
