/*
 * Content item that draws itself with a Canvas and Matrix, and maps its bounds into a RectF.
 */
package evlenia;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface DrawableContent extends ContentItem {
    void draw(Canvas canvas, Matrix matrix, int dstWidth);

    void mapBounds(RectF bounds, Matrix container, boolean checkDstInside2);
}
