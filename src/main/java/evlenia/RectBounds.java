/*
 * Immutable holder of a rectangle's start and end coordinates plus its width and height,
 * restricted to API 21 and above by the annotation.
 */
package evlenia;

import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RectBounds {
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    /**
     * Width and height are stored as given rather than derived from start and end, and the
     * constructor does not check that they agree.
     */
    public final float width;
    public final float height;

    public RectBounds(float startX, float startY, float endX, float endY, float width, float height) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.width = width;
        this.height = height;
    }

}
