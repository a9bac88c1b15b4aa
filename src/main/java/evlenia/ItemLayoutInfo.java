/*
 * Read-only view of one laid-out item: index, data, bounds, size, corners and offset, plus drawing
 * values such as scale, opacity and arc angles.
 */
package evlenia;

import android.graphics.RectF;

public interface ItemLayoutInfo {
    MoveEventType getBottomRight();

    RectF getBounds();

    ItemData getData();

    int getIndex();

    FloatFormatter getOffset();

    float getOpacity();

    float getPadding();

    float getScale();

    float getStartAngle();

    MoveEventType getTopLeft();

    float getSweepAngle();

    int getWidth();

    int getHeight();

    float getElevation();
}
