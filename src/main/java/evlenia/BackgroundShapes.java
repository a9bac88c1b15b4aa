/*
 * Helpers that act on a view's background only when it is a MaterialShapeDrawable, and do nothing
 * for any other background or a null one. The file also has small factories for an EdgeTreatment
 * and for ShapeRenderer strategies. applyShape passes the drawable to applyShapeInternal, which
 * gives it the elevation of the view's ancestors.
 */
package evlenia;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * 背景形状辅助类
 */
public class BackgroundShapes {

    /**
     * 应用形状
     * @param view 视图
     */
    public static void applyShape(@NonNull View view) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            applyShapeInternal(view, (MaterialShapeDrawable) background);
        }
    }

    /**
     * 设置半径
     *
     * @param view   视图
     * @param radius 半径
     */
    public static void setRadius(@NonNull View view, float radius) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable baseDrawable = (MaterialShapeDrawable) background;
            // Sets one size for all four corners of the drawable that is already attached, so no
            // new background is assigned.
            baseDrawable.setCornerSize(radius);
        }
    }

    /**
     * 应用形状内部
     *
     * @param view          视图
     * @param materialShape 材料形状
     */
    public static void applyShapeInternal(@NonNull View view, @NonNull MaterialShapeDrawable materialShape) {
        // Parent elevation is looked up only when the overlay is enabled, because the elevation
        // overlay tint is what uses that value.
        if (materialShape.isElevationOverlayEnabled()) {
            float elevation = ViewUtils.getParentAbsoluteElevation(view);
            materialShape.setParentAbsoluteElevation(elevation);
        }
    }

    /**
     * 创建形状构建器
     */
    @NonNull
    public static EdgeTreatment createShapeBuilder() {
        return new EdgeTreatment();
    }

    /**
     * 创建默认形状策略
     */
    @NonNull
    public static ShapeRenderer createDefaultShapeStrategy() {
        return new RoundedCornerRenderer();
    }

    /**
     * 创建形状策略
     *
     * @param strategyType 策略类型
     */
    @NonNull
    public static ShapeRenderer createShapeStrategy(int strategyType) {
        // Unknown types fall back to the default strategy, so 5 gives the same
        // RoundedCornerRenderer as 0.
        switch (strategyType) {
            case 0:
                return new RoundedCornerRenderer();
            case 1:
                return new AlternateShapeRenderer();
            default:
                return createDefaultShapeStrategy();
        }
    }
}
