/*
 * Stand-in for the ad SDK's native ad container (the layout a native ad's views are placed in so
 * the SDK can watch clicks and impressions): a plain FrameLayout.
 */
package evlenia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
