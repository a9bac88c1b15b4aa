/*
 * Draws the vertical value axis of a chart from an AxisConfig: horizontal grid lines, the axis
 * line on the left or right edge, value labels, limit lines and a zero line. Label, limit and zero
 * values are data values, and computePositions and the limit and zero line code turn them into
 * pixel y positions through the viewport's mapPoints. Grid lines and labels both read the same
 * position buffer. Paths, clip rects and point buffers are fields reused across draws and reset
 * before each use. Each clipping step saves the canvas first and restores to the saved count, so
 * its clip never reaches later drawing.
 */
package evlenia;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public class AxisRenderer extends ChartRenderer {

    /**
     * Source of every setting the draw methods read; it is the same object handed to the
     * superclass.
     */
    public AxisConfig axis;

    /**
     * Stroke paint for the zero line; it stays null unless bounds were non-null when the
     * constructor ran, and drawZeroLine depends on it.
     */
    public Paint zeroLinePaint;

    public Path gridPath;
    public RectF gridClipRect;
    /**
     * Holds an x, y pair per label and is filled by computePositions; callers read only the odd
     * (y) slots. It starts with room for one pair and is reallocated when the label count changes.
     */
    public float[] labelPositions;

    public Path zeroLinePath;
    public RectF zeroClipRect;

    public Path limitPath;
    public RectF limitClipRect;
    /**
     * One x, y pair reused to map each limit value; only the y slot is read after mapping.
     */
    public float[] limitLinePoints;


    public AxisRenderer(ChartHost host, AxisConfig axis, ViewportTransform viewport) {
        super(host, viewport, axis);

        // labels
        this.gridPath = new Path();
        this.gridClipRect = new RectF();
        this.labelPositions = new float[2];

        // zero line
        this.zeroLinePath = new Path();
        this.zeroClipRect = new RectF();

        // limits
        this.limitPath = new Path();
        this.limitLinePoints = new float[2];
        this.limitClipRect = new RectF();

        this.axis = axis;

        // paints are only set up when this renderer has bounds.
        if(this.bounds != null) {

            // text paints for axis labels
            this.textPaint.setColor(Color.BLACK);
            // These defaults are replaced from the axis settings by drawLabels before any label is
            // drawn.
            this.textPaint.setTextSize(ChartUtils.toPx(10f));

            // zero line paint
            this.zeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.zeroLinePaint.setColor(Color.GRAY);
            this.zeroLinePaint.setStrokeWidth(1f);
            this.zeroLinePaint.setStyle(Paint.Style.STROKE);
        }

    }


    @Override
    public void drawGridLines(Canvas canvas) {

        // nothing to draw
        if(!this.axis.isEnabled()) {
            return;
        }

        // draw grid lines
        if(this.axis.hasGridLines()) {
            // The clip is the bounds grown up and down by the grid width, so lines on the top and
            // bottom edges keep their full stroke; restoreToCount below removes it.
            int count = canvas.save();
            canvas.clipRect(this.getGridClipRect());

            // get label positions on axis
            float[] positions = this.computePositions();
            this.gridPaint.setColor(this.axis.gridColor());
            this.gridPaint.setStrokeWidth(this.axis.gridWidth());
            this.gridPaint.setPathEffect(this.axis.gridPathEffect());
            Path path = this.gridPath;
            // Reset first because the shared path may still hold segments; each label gets its own
            // drawPath call and the path is emptied again after it.
            path.reset();

            // Steps by 2 over the x, y pairs, e.g. 4 labels give i = 0, 2, 4, 6.
            for(int i = 0; i < positions.length; i += 2) {
                canvas.drawPath(this.buildGridPath(path, i, positions), this.gridPaint);
                path.reset();
            }

            canvas.restoreToCount(count);
        }


        // draw zero line
        if(this.axis.hasZeroLine()) {
            // Drawn after the grid clip is restored, under its own clip.
            this.drawZeroLine(canvas);
        }


    }

    /**
     * Appends one horizontal segment spanning the bounds' left to right edge, at the y of the pair
     * that starts at even index i. The caller owns and resets the path.
     */
    public Path buildGridPath(Path path, int i, float[] positions) {

        float startX, stopX, posY;
        startX = this.bounds.getLeft();
        stopX = this.bounds.getRight();
        posY = positions[i+1];

        path.moveTo(startX, posY);
        path.lineTo(stopX, posY);

        return path;

    }

    @Override
    public void drawAxisLine(Canvas canvas) {
        // Any position other than LEFT puts the line on the right edge.
        if(this.axis.isEnabled() && this.axis.isAxisLineVisible()) {
            this.axisPaint.setColor(this.axis.axisColor());
            this.axisPaint.setStrokeWidth(this.axis.axisWidth());

            if (this.axis.position() == AxisConfig.AxisPosition.LEFT) {
                canvas.drawLine(this.bounds.getStartX(), this.bounds.getTop(), this.bounds.getStartX(), this.bounds.getBottom(), this.axisPaint);
            } else {
                canvas.drawLine(this.bounds.getRight(), this.bounds.getTop(), this.bounds.getRight(), this.bounds.getBottom(), this.axisPaint);
            }
        }
    }

    @Override
    public void drawLabels(Canvas canvas) {

        // do not draw anything if labels are not there.
        if(!this.axis.isEnabled()|| !this.axis.hasLabels()) {
            return;
        }

        float labelX, labelYOff;
        // Recomputed on every call so labels follow the current viewport.
        float[] positions = this.computePositions();

        this.textPaint.setTypeface(this.axis.labelTypeface());
        this.textPaint.setTextSize(this.axis.labelSize());
        this.textPaint.setColor(this.axis.labelColor());
        float padding = this.axis.labelPadding();
        // The baseline offset is what ChartUtils.measureText gives for a fixed sample string,
        // divided by 2.5, plus the axis label offset. For example, a 10 px measurement and offset
        // 2 give 6 px below each label's mapped y.
        labelYOff = (ChartUtils.measureText(this.textPaint, StringDecoder.decode(new byte[]{65}, new byte[]{})) / 2.5f) + this.axis.labelOffset();

        // Alignment keeps text padding px from the chosen edge. For a LEFT axis with left edge 40
        // and padding 5, outside labels are right-aligned ending at x 35 and inside labels are
        // left-aligned starting at 45. The right axis mirrors this around the right edge.
        if(this.axis.position() == AxisConfig.AxisPosition.LEFT) {
            if(this.axis.labelPlacement() == AxisConfig.LabelPlacement.OUTSIDE_CHART) {
                this.textPaint.setTextAlign(Paint.Align.RIGHT);
                labelX = this.bounds.getLeft() - padding;
            }
            else {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                labelX = this.bounds.getLeft() + padding;
            }
        }
        else {
            if(this.axis.labelPlacement() == AxisConfig.LabelPlacement.OUTSIDE_CHART) {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                labelX = this.bounds.getRight() + padding;
            }
            else {
                this.textPaint.setTextAlign(Paint.Align.RIGHT);
                labelX = this.bounds.getRight() - padding;
            }
        }

        this.drawLabelText(canvas, labelX, positions, labelYOff);

    }


    /**
     * Draws label i at the mapped y of pair i plus labelYOff. It starts at index 0 or 1 and stops
     * before labelCount or labelCount - 1, depending on the first and last label flags; e.g. 5
     * labels with both flags off draw indices 1 to 3. positions must hold at least labelCount
     * pairs, as computePositions provides.
     */
    public void drawLabelText(Canvas canvas, float labelX, float[] positions, float labelYOff) {

        int from = this.axis.isFirstLabelDrawn()?0:1;
        int to = (this.axis.isLastLabelShown()?axis.labelCount:axis.labelCount - 1);

        for(int i = from; i < to; i++) {
            canvas.drawText(this.axis.getLabel(i), labelX, positions[i * 2 + 1] + labelYOff, this.textPaint);
        }

    }

    @Override
    public void drawLimitLines(Canvas canvas) {

        List<LimitLine> limitLines = this.axis.getLimitLines();

        // no limit lines are given.
        if(limitLines == null || limitLines.size() <= 0)
            return;

        // The x slot is cleared only once; only the y slot, set per limit, is read after mapping.
        this.limitLinePoints[0] = 0; this.limitLinePoints[1] = 0;
        Path limitPath = this.limitPath;
        limitPath.reset();
        LimitLine.LimitLabelPosition labelPosition;

        for(int i = 0; i < limitLines.size(); i++) {
            LimitLine limit = limitLines.get(i);

            // only enabled limits are drawn
            if (limit.isEnabled()) {
                // Each enabled limit gets its own save and restore, so its clip, grown vertically
                // by its line width, covers only its own line and label.
                int count = canvas.save();
                // get the chart data bounds
                this.limitClipRect.set(this.bounds.getRect());
                // add a bit of padding for the line width
                this.limitClipRect.inset(0, -limit.lineWidth());
                canvas.clipRect(this.limitClipRect);

                // draw the line
                this.limitPaint.setStyle(Paint.Style.STROKE);
                this.limitPaint.setColor(limit.lineColor());
                this.limitPaint.setStrokeWidth(limit.lineWidth());
                this.limitPaint.setPathEffect(limit.pathEffect());

                // The limit value is a data y value; mapPoints replaces it with the pixel y.
                this.limitLinePoints[1] = limit.limitValue();
                this.viewport.mapPoints(this.limitLinePoints);

                limitPath.moveTo(this.bounds.getStartX(), this.limitLinePoints[1]);
                limitPath.lineTo(this.bounds.getRight(), this.limitLinePoints[1]);
                canvas.drawPath(limitPath, this.limitPaint);
                // Emptied after drawing so the next limit's line does not redraw this one.
                limitPath.reset();

                // draw the label
                String label = limit.label();
                if (label != null && !label.equals("")) {
                    this.limitPaint.setStyle(limit.labelStyle());
                    this.limitPaint.setPathEffect(null);
                    this.limitPaint.setColor(limit.labelColor());
                    this.limitPaint.setTypeface(limit.labelTypeface());
                    this.limitPaint.setStrokeWidth(0.5f);
                    this.limitPaint.setTextSize(limit.labelSize());
                    // xOffset is 4 dp in pixels plus the label padding. For a line at pixel y 200
                    // with width 1, label measurement 12 and offset 0, top labels get baseline 200
                    // - 13 + 12 = 199 and bottom labels get 200 + 13 = 213.
                    float labelHeight = ChartUtils.measureText(this.limitPaint, label);
                    float xOffset = ChartUtils.toPx(4f) + limit.labelPadding();
                    float yOffset = limit.lineWidth() + labelHeight + limit.labelOffset();
                    labelPosition = limit.labelPosition();
                    // Any position other than the three tested here falls to the last branch,
                    // which left-aligns the label below the line.
                    if (labelPosition == LimitLine.LimitLabelPosition.RIGHT_TOP) {
                        limitPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(label, bounds.getRight() - xOffset, this.limitLinePoints[1] - yOffset + labelHeight, this.limitPaint);
                    } else if (labelPosition == LimitLine.LimitLabelPosition.RIGHT_BOTTOM) {
                        limitPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(label, bounds.getRight() - xOffset, this.limitLinePoints[1] + yOffset, this.limitPaint);
                    } else if (labelPosition == LimitLine.LimitLabelPosition.LEFT_TOP) {
                        limitPaint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(label, bounds.getStartX() + xOffset, this.limitLinePoints[1] - yOffset + labelHeight, this.limitPaint);
                    } else {
                        limitPaint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(label, bounds.getLeft() + xOffset, this.limitLinePoints[1] + yOffset, this.limitPaint);
                    }
                }

                canvas.restoreToCount(count);
            }

        }

    }

    /**
     * Maps the data point (0, 0) through the viewport and draws a horizontal line at its pixel y
     * across the bounds. The clip is the bounds grown vertically by the zero line width. Needs
     * zeroLinePaint, which exists only when the constructor saw non-null bounds.
     */
    public void drawZeroLine(Canvas canvas) {

        int count = canvas.save();
        // get the chart data bounds
        this.zeroClipRect.set(this.bounds.getRect());
        // add a bit of padding for the line width
        this.zeroClipRect.inset(0, -axis.zeroLineWidth());
        canvas.clipRect(this.zeroClipRect);

        // draw the line
        float[] zeroLinePoint = new float[2];
        this.viewport.mapPoints(zeroLinePoint);
        this.zeroLinePaint.setColor(this.axis.zeroLineColor());
        this.zeroLinePaint.setStrokeWidth(this.axis.zeroLineWidth());
        this.zeroLinePath.reset();
        this.zeroLinePath.moveTo(bounds.getStartX(), zeroLinePoint[1]);
        this.zeroLinePath.lineTo(bounds.getRight(), zeroLinePoint[1]);
        canvas.drawPath(this.zeroLinePath, this.zeroLinePaint);
        canvas.restoreToCount(count);

    }

    /**
     * Writes each axis value into the y slot of its pair, maps the whole buffer to pixels in place
     * and returns the shared buffer, so the next call overwrites the result. With values {0, 50,
     * 100}, the 6-float buffer's y slots 0, 50 and 100 become pixel ys. axis.values needs at least
     * labelCount entries.
     */
    public float[] computePositions() {

        // resize the buffer when the label count changed
        if(this.labelPositions.length != this.axis.labelCount * 2) {
            // A count of 0 gives an empty buffer, so no grid lines or labels are drawn.
            this.labelPositions = new float[this.axis.labelCount * 2];
        }

        float[] res = this.labelPositions;

        for (int i = 0; i < res.length; i+=2) {
            // y values of the labels
            res[i + 1] = this.axis.values[i/2];
        }

        // given data values, map to local position
        this.viewport.mapPoints(res);

        return res;

    }

    /**
     * Refreshed on each call: the bounds grown up and down by the width from the inherited
     * gridStyle.
     */
    public RectF getGridClipRect() {

        this.gridClipRect.set(this.bounds.getRect());
        this.gridClipRect.inset(0, -this.gridStyle.gridWidth());
        return this.gridClipRect;

    }


}
