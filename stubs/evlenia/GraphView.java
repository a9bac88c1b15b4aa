/*
 * Stand-in for the ad SDK's native media view (the view a native ad draws its image or video
 * into): a plain FrameLayout; the stand-in ads put nothing in it.
 */
package evlenia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GraphView extends FrameLayout {
    public GraphView(Context context) {
        super(context);
    }

    public GraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
