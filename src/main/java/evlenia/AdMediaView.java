/*
 * A native ad media view that, once given a positive aspect ratio, forces its height to width
 * divided by that ratio, and can set a scale type on its image children.
 */
package evlenia;

import android.content.Context;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.MediaView;

/** The media slot of a native ad: the network's media view, kept at the creative's aspect ratio. */
public class AdMediaView extends MediaView {
    /**
     * The default 0 leaves measuring to MediaView.
     */
    private float aspectRatio;

    public AdMediaView(Context context) {
        super(context);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // Requests a layout so that the new ratio applies at the next measure.
        requestLayout();
    }

    /**
     * Only current direct ImageView children change; images added later keep their own scale type.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ImageView) {
                ((ImageView) getChildAt(i)).setScaleType(scaleType);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (aspectRatio > 0 && width > 0) {
            // Example: width 1080 at ratio 1.5 gives an exact height of 720, and the cast drops
            // any fraction; a width of 0 keeps the incoming height spec.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / aspectRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
