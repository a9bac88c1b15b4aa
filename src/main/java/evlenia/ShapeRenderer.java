package evlenia;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public class ShapeRenderer {

    @Deprecated
    public void drawAt(float width, float height, @NonNull PathBuilder shape) {

    }

    public void drawAtScale(@NonNull PathBuilder shape, float alpha, float diameterScaleX, float diameterScaleY) {
        drawAt(alpha, diameterScaleX, shape);
    }

    // 由 cornerSize 根据 rectF 计算出最后一个参数
    public void drawInRect(@NonNull PathBuilder shape, float alpha, float diameterScaleX,
            @NonNull RectF rectF, @NonNull CornerSize cornerSize) {
        float scale = cornerSize.getSize(rectF);
        drawAtScale(shape, alpha, diameterScaleX, scale);
    }
}
