/*
 * Is an immutable holder for a rectangle's four edges with horizontal and vertical scale factors,
 * stored without any check on their order.
 */
package evlenia;

public class ScaledRect {
    public final float left, top, right, bottom, scaleX, scaleY;

    public ScaledRect(float left, float top, float right, float bottom, float scaleX, float scaleY) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
