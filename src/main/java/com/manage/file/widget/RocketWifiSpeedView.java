/*
 * Draws a speedometer-style gauge: a thick background arc, a progress arc, nine scale labels
 * outside the arc, a triangular needle on a pivot, and the current speed text under the dial.
 * setSpeed stores a byte rate and its formatted text, then postInvalidate schedules onDraw. onDraw
 * turns the rate into an angle through speedToAngle and places each label and needle point with
 * polarPoint. onSizeChanged must run before a useful draw, since it sets the arc bounds, radius
 * and center that onDraw and polarPoint read. Each constructor sets the angle constants, then
 * calls initPaints, which fixes sizes, colours and the label array.
 */
package com.manage.file.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import evlenia.DensityUtils;
import evlenia.StringDecoder;

import java.text.DecimalFormat;

public class RocketWifiSpeedView extends View {
    public final RectF arcBounds = new RectF();
    public final RectF progressBounds = new RectF();
    public final Paint arcPaint = new Paint();
    public final Paint progressPaint = new Paint();
    public final Paint labelPaint = new Paint();
    /**
     * Distance from the center used to place labels and the needle tip; stays zero until
     * onSizeChanged runs.
     */
    public int radius = 0;
    /**
     * Indexed by tick number in onDraw, so it must hold tickCount + 1 entries, nine here.
     */
    public String[] labels;
    public float centerX, centerY;
    public int padding = 0;
    public int strokeWidth = 0;
    public final Rect textBounds = new Rect();
    public final Paint pivotPaint = new Paint();
    public final Paint pivotDotPaint = new Paint();
    public final Paint needlePaint = new Paint();
    public final Path needlePath = new Path();
    public final Paint speedPaint = new Paint();
    public final Paint unitPaint = new Paint();
    public String speedText;
    /**
     * Latest rate in bytes per second; speedToAngle reads it on every draw.
     */
    public long speedBytes;
    /**
     * Scale geometry: ticks start at 150 degrees and step 30 degrees, so eight steps span 240
     * degrees and end at 390, measured clockwise from the positive x axis because screen y grows
     * downward.
     */
    public final int sweepStartAngle;
    public final float angleStep;
    public final int tickCount;

    /**
     * Each constructor repeats the same setup, so the view behaves the same whether it is built in
     * code or inflated from a layout.
     */
    public RocketWifiSpeedView(Context context) {
        super(context);
        sweepStartAngle = 150;
        tickCount = 8;
        angleStep = 30f;
        this.speedText = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.speedBytes = 0L;
        initPaints();
    }

    public RocketWifiSpeedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        sweepStartAngle = 150;
        tickCount = 8;
        angleStep = 30f;
        this.speedText = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.speedBytes = 0L;
        initPaints();
    }

    public RocketWifiSpeedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sweepStartAngle = 150;
        tickCount = 8;
        angleStep = 30f;
        this.speedText = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.speedBytes = 0L;
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int sweepAngle = 244;
        // Canvas treats the start of -212 degrees as 148, two degrees before the first tick, and
        // the 244-degree sweep runs to 392, two degrees past the last tick.
        canvas.drawArc(arcBounds, sweepStartAngle-362, sweepAngle, false, arcPaint);
        // The progress sweep is the needle's offset from the scale start: at 3072 bytes per second
        // the angle is 195, so 45 degrees are filled, and at zero nothing is.
        canvas.drawArc(progressBounds, sweepStartAngle-362, speedToAngle()-sweepStartAngle, false, progressPaint);
        // The pivot ring's radius is half the arc stroke width.
        canvas.drawCircle(centerX, centerY, strokeWidth/2, pivotPaint);
        canvas.drawCircle(centerX, centerY, DensityUtils.dpToPx(10), pivotDotPaint);

        // Runs nine times, index 0 through tickCount, one pass per label.
        for (int i = 0; i <= tickCount; i++) {
            float a = sweepStartAngle + i * angleStep;
            float[] textPoint = polarPoint(radius + 30, a); // 在圆弧外部绘制刻度数字
            // The modulo folds the last two ticks, at 360 and 390, back to 0 and 30 so the
            // alignment tests below can match them.
            float an = a % 360;
            // Ticks at 150, 180 and 210 lie on the left of the dial and are left-aligned so their
            // text grows inward. Ticks at 330, 0 and 30 are right-aligned for the same reason on
            // the right side. Ticks at 240, 270 and 300 across the top are centered.
            if (an > 135 && an < 225){
                labelPaint.setTextAlign(Paint.Align.LEFT);
            } else if ((an >= 0 && an < 45) || (an > 315 && an <= 360)) {
                labelPaint.setTextAlign(Paint.Align.RIGHT);
            } else {
                labelPaint.setTextAlign(Paint.Align.CENTER);
            }
            // The measured text height is used below to shift each baseline.
            labelPaint.getTextBounds(labels[i], 0, labels[i].length(), textBounds);
            int textH = textBounds.height();
            if (i > 1 && i < 7) { //设置斜角指示文本的中心对齐位置
                // Ticks 2 to 6 drop their baseline a full text height below the point. Ticks 3 and
                // 5, at 240 and 300 degrees, also move half a height right and left.
                if (i == 3){
                    canvas.drawText(labels[i], textPoint[0]+textH/2f, textPoint[1]+textH, labelPaint);
                } else if (i == 5) {
                    canvas.drawText(labels[i], textPoint[0]-textH/2f, textPoint[1]+textH, labelPaint);
                } else {
                    canvas.drawText(labels[i], textPoint[0], textPoint[1]+textH, labelPaint);
                }
            } else {
                // The other four ticks drop by half a height, centering the text vertically on the
                // point.
                canvas.drawText(labels[i], textPoint[0], textPoint[1]+textH/2f, labelPaint);
            }
        }

        float needleAngle = speedToAngle();
        int baseOffset = DensityUtils.dpToPx(5);
        needlePath.reset();
        // The needle is a triangle whose two base corners lie 5 dp from the center at right angles
        // to the needle, with its tip radius - 30 along the needle angle.
        float[] baseLeft = polarPoint(baseOffset, needleAngle - 90);
        needlePath.moveTo(baseLeft[0], baseLeft[1]);
        float[] tip = polarPoint(radius - 30, needleAngle);
        needlePath.lineTo(tip[0], tip[1]);//设置指针的长度
        float[] baseRight = polarPoint(baseOffset, needleAngle + 90);
        needlePath.lineTo(baseRight[0], baseRight[1]);
        needlePath.close();
        canvas.drawPath(needlePath, needlePaint);

        // The speed text sits 10 dp below the bottom of the radius circle, and the second line
        // sits 20 dp lower again.
        canvas.drawText(speedText, centerX, centerY+radius+ DensityUtils.dpToPx(10), speedPaint);
        canvas.drawText(StringDecoder.decode(new byte[]{}, new byte[]{}), centerX, centerY+radius+ DensityUtils.dpToPx(30), unitPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both arcs use the same inset rectangle and stroke width, so the progress stroke lies
        // exactly over the background stroke.
        arcBounds.set(
                padding,
                padding,
                w - padding,
                h - padding
        );
        progressBounds.set(
                padding,
                padding,
                w - padding,
                h - padding
        );
        // Example: a width of 1000 px with 60 px padding and a 108 px stroke gives a radius of
        // (1000 - 120 - 216) / 2 = 332.
        radius = (w - padding * 2 - strokeWidth * 2) / 2;
        // Both center coordinates come from the width, so the dial is placed as if the view were
        // square.
        centerX = centerY = w / 2f;
    }

    /**
     * Converts dp and sp sizes to pixels once; onSizeChanged and onDraw later read the padding and
     * strokeWidth set here.
     */
    public final void initPaints() {
        padding =  DensityUtils.dpToPx(20);
        strokeWidth = DensityUtils.dpToPx(36);

        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        arcPaint.setAntiAlias(true);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        progressPaint.setAntiAlias(true);

        labelPaint.setTextSize(DensityUtils.spToPx(getContext(),12)); //标签文本
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        labelPaint.setAntiAlias(true);

        pivotPaint.setStyle(Paint.Style.STROKE);  //仪表盘转动点
        pivotPaint.setStrokeWidth(DensityUtils.dpToPx(5));
        pivotPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        pivotPaint.setAntiAlias(true);

        pivotDotPaint.setStyle(Paint.Style.FILL);  //仪表盘转动中间的点
        pivotDotPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        pivotDotPaint.setAntiAlias(true);

        needlePaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));  //指针
        needlePaint.setAntiAlias(true);

        speedPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        speedPaint.setTextSize(DensityUtils.spToPx(getContext(),48));
        speedPaint.setTextAlign(Paint.Align.CENTER);
        speedPaint.setTypeface(Typeface.DEFAULT_BOLD);
        speedPaint.setAntiAlias(true);

        unitPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        unitPaint.setTextSize(DensityUtils.spToPx(getContext(),16));
        unitPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setAntiAlias(true);

        // Nine labels, one for each tick from the start of the scale to its end.
        labels = new String[]{
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})};
    }

    /**
     * Returns {x, y} for a point r pixels from the center at the given angle, measured clockwise
     * from the positive x axis. Each branch works out to centerX + r*cos and centerY + r*sin. For
     * example, 210 degrees uses 30 to give x = centerX - 0.87r and y = centerY - 0.5r, up and
     * left. Angles under 90, negatives included, take the direct formula, and angles of 270 or
     * more, 390 included, fall to the last branch.
     */
    public final float[] polarPoint(int r, float angleDegrees) {
        float[] location = new float[2];
        double angleRadians = Math.toRadians(angleDegrees);
        if (angleDegrees < 90) {
            location[0] = (float) (centerX + r * Math.cos(angleRadians));
            location[1] = (float) (centerY + r * Math.sin(angleRadians));
        } else if (angleDegrees == 90) {
            location[0] = centerX;
            location[1] = centerY + r;
        } else if (angleDegrees > 90 && angleDegrees < 180) {
            angleRadians = (180 - angleDegrees) * Math.PI / 180.0;
            location[0] = (float) (centerX - r * Math.cos(angleRadians));
            location[1] = (float) (centerY + r * Math.sin(angleRadians));
        } else if (angleDegrees == 180) {
            location[0] = centerX - r;
            location[1] = centerY;
        } else if (angleDegrees > 180 && angleDegrees < 270) {
            angleRadians = (angleDegrees - 180) * Math.PI / 180.0;
            location[0] = (float) (centerX - r * Math.cos(angleRadians));
            location[1] = (float) (centerY - r * Math.sin(angleRadians));
        } else if (angleDegrees == 270) {
            location[0] = centerX;
            location[1] = centerY - r;
        } else {
            angleRadians = (360 - angleDegrees) * Math.PI / 180.0;
            location[0] = (float) (centerX + r * Math.cos(angleRadians));
            location[1] = (float) (centerY - r * Math.sin(angleRadians));
        }
        return location;
    }

    /**
     * Splits the rate into eight segments with edges at 1, 5, 10, 20, 30, 50, 75 and 100 times
     * 1024 bytes. Within a segment, the fraction already passed gives a linear position, and
     * segment times 30 degrees is added to 150. Example: 3072 gives 1 + 2048/4096 = 1.5, so the
     * angle is 195. Zero or negative input keeps segment 0 (150 degrees), and anything above 100 *
     * 1024 is pinned at 8 (390 degrees).
     */
    public final float speedToAngle() { // 将速度映射到刻度角度
        float angle = sweepStartAngle;
        float segment = 0;
        if (speedBytes > 0 && speedBytes <= 1024) {
            segment = speedBytes / 1024f;
        } else if (speedBytes > 1024 && speedBytes <= 5 * 1024) {
            segment = 1 + (speedBytes - 1024f) / 4096f;

        } else if (speedBytes > 5 * 1024 && speedBytes <= 10 * 1024) {
            segment = 2 + (speedBytes - 5 * 1024f) / (5 * 1024f);

        } else if (speedBytes > 10 * 1024 && speedBytes <= 20 * 1024) {
            segment = 3 + (speedBytes - 10 * 1024f) / (10 * 1024f);

        } else if (speedBytes > 20 * 1024 && speedBytes <= 30 * 1024) {
            segment = 4 + (speedBytes - 20 * 1024f) / (10 * 1024f);

        } else if (speedBytes > 30 * 1024 && speedBytes <= 50 * 1024) {
            segment = 5 + (speedBytes - 30 * 1024f) / (20 * 1024f);

        } else if (speedBytes > 50 * 1024 && speedBytes <= 75 * 1024) {
            segment = 6 + (speedBytes - 50 * 1024f) / (25 * 1024f);

        } else if (speedBytes > 75 * 1024 && speedBytes <= 100 * 1024) {
            segment = 7 + (speedBytes - 75 * 1024f) / (25 * 1024f);
        } else if (speedBytes > 100 * 1024) {
            segment = 8;
        }

        angle += segment * angleStep;
        return angle;
    }

    /**
     * The text is formatted before the redraw so onDraw sees a number and text that match.
     * postInvalidate lets this be called off the UI thread.
     */
    public void setSpeed(long bytesPerSecond) {
        speedBytes = bytesPerSecond;
        speedText = formatSpeed(bytesPerSecond);
        postInvalidate();
    }

    /**
     * Zero returns its own string without formatting. Any other value is divided by 1024 and
     * passed to the pattern, so 1536 becomes 1.5 before formatting, and negative values take the
     * same path.
     */
    public final String formatSpeed(long bytesPerSecond) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bytesPerSecond == 0L) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double kbPerSecond = bytesPerSecond / 1024.0;
        return df.format(kbPerSecond);
    }

    /**
     * Returns the text last set by setSpeed, or the constructor's initial text if setSpeed has not
     * been called.
     */
    public String getSpeedText() {
        return speedText;
    }
}
