/*
 * drawInRect resolves a CornerSize against a rectangle and passes the result to drawAtScale.
 * drawAtScale calls drawAt with its second and third arguments as width and height; drawAt has an
 * empty body.
 */
package evlenia;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapePath;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public class ShapeRenderer {

    @Deprecated
    public void drawAt(float width, float height, @NonNull ShapePath shape) {

    }

    public void drawAtScale(@NonNull ShapePath shape, float alpha, float diameterScaleX, float diameterScaleY) {
        // diameterScaleY is not passed on, so only alpha and diameterScaleX reach drawAt.
        drawAt(alpha, diameterScaleX, shape);
    }

    // 由 cornerSize 根据 rectF 计算出最后一个参数
    public void drawInRect(@NonNull ShapePath shape, float alpha, float diameterScaleX,
            @NonNull RectF rectF, @NonNull CornerSize cornerSize) {
        // getCornerSize turns the CornerSize into a value for these bounds. An absolute size stays
        // fixed, while a relative size depends on the rectangle's dimensions.
        float scale = cornerSize.getCornerSize(rectF);
        drawAtScale(shape, alpha, diameterScaleX, scale);
    }
}
