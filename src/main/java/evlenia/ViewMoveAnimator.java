/*
 * Animates a chart view from one zoom and position to another, interpolating by the inherited
 * phase on every animator update. Each frame it zooms toward valueX and valueY. It then recentres
 * on a point moving from startX/startY toward a target offset by half the visible span. Instances
 * come from a shared pool through obtain, which overwrites each parameter field and resets the
 * animator. The listener registered in the constructor recalculates chart offsets when the
 * animation ends.
 */
package evlenia;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

@SuppressLint("NewApi")
public class ViewMoveAnimator extends ViewportAnimationJob implements Animator.AnimatorListener {

    public float startX;
    public float startY;
    public float targetX;
    public float targetY;
    public AxisConfig axisConfig;
    public float size;
    /**
     * One matrix is reused on every frame and passed to both zoom and centerOn.
     */
    public Matrix matrix = new Matrix();

    @SuppressLint("NewApi")
    public ViewMoveAnimator(ChartHost chartHost, View view,
                               ViewportTransform viewportTransform,
                               AxisConfig axisConfig,
                               float size,
                               float valueX,
                               float valueY, float originX,
                               float originY, float targetX, float targetY,
                               float startX, float startY, long duration) {
        super(chartHost, valueX, valueY, viewportTransform, view, originX, originY, duration);

        this.targetX = targetX;
        this.targetY = targetY;
        this.startX = startX;
        this.startY = startY;
        // Registers this job as listener so onAnimationEnd runs on the view.
        animator.addListener(this);
        this.axisConfig = axisConfig;
        this.size = size;
    }

    @Override
    public InstancePool.PooledObject createInstance() {
        // Blank instance for the pool; obtain fills the fields before use.
        return new ViewMoveAnimator(null, null, null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    @Override
    public void recycle() {

    }

    public static ViewMoveAnimator obtain(ChartHost chartHost, View view, ViewportTransform viewportTransform, AxisConfig axisConfig, float size, float valueX, float valueY, float originX, float originY, float targetX, float targetY, float startX, float startY, long duration) {
        // Every parameter is copied onto the pooled job, so values from an earlier use do not
        // carry into this animation.
        ViewMoveAnimator job = pool.get();
        job.host = chartHost;
        job.valueX = valueX;
        job.valueY = valueY;
        job.transform = viewportTransform;
        job.view = view;
        job.originX = originX;
        job.originY = originY;
        job.axisConfig = axisConfig;
        job.size = size;
        job.targetX = targetX;
        job.targetY = targetY;
        job.startX = startX;
        job.startY = startY;
        // A pooled job is not rebuilt through the constructor, so the duration is applied directly
        // to the reset animator.
        job.resetAnimator();
        job.animator.setDuration(duration);
        return job;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // Linear interpolation: with originX 1, valueX 3 and phase 0.5, zoomX is 2.
        float zoomX = originX + (valueX - originX) * phase;
        float zoomY = originY + (valueY - originY) * phase;

        Matrix m = matrix;
        // The zoom is applied and refreshed before the scales are read below, so dstX and dstY are
        // computed after this frame's zoom.
        host.zoom(zoomX, zoomY, m);
        host.refresh(m, view, false);
        // Visible spans in value units: with axisConfig.range 10 and scaleY 2, dstY is 5.
        float dstY = axisConfig.range / host.getScaleY();
        float dstX = size / host.getScaleX();


        // The end x is moved left by half the visible width: targetX 10, size 4 and scaleX 2 give
        // dstX 2 and an end x of 9. The end y is moved by plus half of dstY.
        points[0] = startX + (targetX - dstX/2 - startX) * phase;
        points[1] = startY + (targetY + dstY/2 - startY) * phase;
        // Converts points in place from chart values to pixels, the form in which they are passed
        // to centerOn.
        transform.valuesToPixels(points);
        host.centerOn(points, m);
        host.refresh(m, view, true);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((ChartView) view).recalculateOffsets();
        view.postInvalidate();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * Shared by every caller of obtain; created with 8 and a blank prototype instance.
     */
    public static InstancePool<ViewMoveAnimator> pool = InstancePool.create(8, new ViewMoveAnimator(null, null, null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
}
