/*
 * Deprecated mutable shape description whose setters write the four corner renderers and four edge
 * treatments inherited from Shape, one at a time or all at once. Each setter stores the passed
 * reference directly. The same renderer or treatment instance passed to setAllCorners or
 * setAllEdges is therefore shared by all four positions, and later changes to that object show at
 * every position.
 */
package evlenia;

import com.google.android.material.shape.EdgeTreatment;

@Deprecated
public class ColorScheme extends Shape {


    /**
     * Uses the provided ShapeRenderer as each corner
     */
    @Deprecated
    public void setAllCorners(ShapeRenderer shapeRenderer) {
        // The same instance goes to all four corners, and a null argument is stored as it is.
        this.topLeftCorner = shapeRenderer;
        this.topRightCorner = shapeRenderer;
        this.bottomRightCorner = shapeRenderer;
        this.bottomLeftCorner = shapeRenderer;
    }

    @Deprecated
    public void setCorners(
            ShapeRenderer topLeft,
            ShapeRenderer topRight,
            ShapeRenderer bottomRight,
            ShapeRenderer bottomLeft) {
        // The argument order runs clockwise from the top left, matching the parameter names.
        this.topLeftCorner = topLeft;
        this.topRightCorner = topRight;
        this.bottomRightCorner = bottomRight;
        this.bottomLeftCorner = bottomLeft;
    }

    @Deprecated
    public void setEdges(
            EdgeTreatment top,
            EdgeTreatment right,
            EdgeTreatment bottom,
            EdgeTreatment left) {
        // The edges are likewise taken clockwise, starting at the top.
        this.topEdge = top;
        this.rightEdge = right;
        this.bottomEdge = bottom;
        this.leftEdge = left;
    }


    @Deprecated
    public void setAllEdges(EdgeTreatment edgeTreatment) {
        // Only the edges change here; the corners keep whatever renderers they had before.
        this.topEdge = edgeTreatment;
        this.rightEdge = edgeTreatment;
        this.bottomEdge = edgeTreatment;
        this.leftEdge = edgeTreatment;
    }

    @Deprecated
    public void setTopRightCorner(ShapeRenderer topRightCorner) {
        this.topRightCorner = topRightCorner;
    }

    @Deprecated
    public void setTopLeftCorner(ShapeRenderer topLeftCorner) {
        this.topLeftCorner = topLeftCorner;
    }

    @Deprecated
    public void setTopEdge(EdgeTreatment topEdge) {
        this.topEdge = topEdge;
    }

    @Deprecated
    public void setBottomEdge(EdgeTreatment bottomEdge) {
        this.bottomEdge = bottomEdge;
    }

    @Deprecated
    public void setRightEdge(EdgeTreatment rightEdge) {
        this.rightEdge = rightEdge;
    }

    @Deprecated
    public void setBottomLeftCorner(ShapeRenderer bottomLeftCorner) {
        this.bottomLeftCorner = bottomLeftCorner;
    }

    @Deprecated
    public void setLeftEdge(EdgeTreatment leftEdge) {
        this.leftEdge = leftEdge;
    }

    @Deprecated
    public void setBottomRightCorner(ShapeRenderer bottomRightCorner) {
        this.bottomRightCorner = bottomRightCorner;
    }
}
