/*
 * Draws radar-chart axis labels around a RadarView. renderLines draws nothing, while renderLabels
 * places one formatted label for each entry of the largest data set, at evenly spaced angles just
 * outside the outer radius.
 */
package evlenia;

import android.graphics.Canvas;

public class ChartDrawer extends AxisLabelRenderer {
    public RadarView dataSet;

    public ChartDrawer(ChartHost chart, ChartAxis animator, RadarView set) {
        super(chart, animator, null);
        dataSet = set;
    }

    @Override
    public void renderLines(Canvas c) {
        // nothing drawn here; labels are handled in #renderLabels()
    }

    @Override
    public void renderLabels(Canvas c) {
        if (axis.isEnabled() && axis.isLabelsEnabled()) {
            float alpha = axis.getLabelRotation();
            ChartPoint origin = ChartPoint.obtain(0.5f, 0.25f);
            labelPaint.setTypeface(axis.getTypeface());
            labelPaint.setTextSize(axis.getTextSize());
            labelPaint.setColor(axis.getTextColor());
            float degreesPerSlice = dataSet.getSliceAngle();
            float radius = dataSet.getScaleFactor();
            ChartPoint pos = dataSet.getCenter();
            ChartPoint tempPoint = ChartPoint.obtain(0.f, 0.f);
            for (int i = 0; i < dataSet.getData().getLargestSet().getEntryCount(); i++) {
                LabelFormatter formatter = axis.getLabelFormatter();
                float index = i;
                String text = formatter.format(index, axis);
                // The angle for entry i is offset by the chart rotation and wrapped into 0–360;
                // e.g. slice 72°, rotation 300°, i = 1 gives 372 % 360 = 12°.
                float angle = (index * degreesPerSlice + dataSet.getRotationAngle()) % 360f;
                // The radius is the value range scaled to view units plus half the label width,
                // which pushes the label past the outermost web line.
                ChartUtils.polarToPoint(pos, dataSet.getValueRange() * radius + axis.labelWidth / 2f, angle, tempPoint);
                drawLabel(c, text, tempPoint.x, tempPoint.y - axis.labelHeight / 2f, origin, alpha);
            }

            // Pooled points are returned only after the loop, so none of them may be used after
            // this point.
            ChartPoint.recycle(pos);
            ChartPoint.recycle(tempPoint);
            ChartPoint.recycle(origin);
        }
    }

}
