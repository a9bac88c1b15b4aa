/*
 * Draws each visible data set of a BarChart as filled circles, with value labels, icons and darker
 * rings for highlighted entries. drawData and drawValues take their visible index range from the
 * inherited layout; all three drawing paths map values to pixels through the chart's transformer
 * for the set's axis and skip points outside bounds. Circle size comes from getShapeSize, measured
 * against the pixel width of one x unit capped at the content width. valueBuffer, pointBuffer and
 * hsvBuffer are reused on every call, so draw calls must not overlap.
 */
package evlenia;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.List;

public class ScatterRenderer extends BarRenderer2 {

    public BarChart chart;
    public float[] valueBuffer = new float[4];
    public float[] pointBuffer = new float[2];
    public float[] hsvBuffer = new float[3];

    public ScatterRenderer(BarChart chart, Animator animator, ChartHost chartHost) {
        super(animator, chartHost);

        this.chart = chart;

        // The fill paint draws the data circles; the stroke paint draws the highlight rings,
        // starting at 1.5 dp, but drawHighlighted replaces the width for each data set.
        this.fillPaint.setStyle(Paint.Style.FILL);

        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(ChartUtils.convertDpToPixel(1.5f));

    }

    @Override
    public void initBuffers() {}

    @Override
    public void drawValue(Canvas c, String valueText, float x, float y, int color
    		) {
        // textPaint is shared, so its colour is set before each label is drawn.
        textPaint.setColor(color);


        c.drawText(valueText, x, y, textPaint);
    }

    @Override
    public void drawValues(Canvas c) {

        BarData barData = chart.getBarData();

        if (barData == null) return;

        // if values are drawn
        if (canDrawValues(chart)) {

            List<BarDataSet> dataSets = barData.getDataSets();

            // Height of a decoded sample string, added at half its size to each label's baseline
            // so that the text sits centred on its point rather than above it.
            final float text_height = ChartUtils.calcTextHeight(textPaint, StringDecoder.decode(new byte[]{-115}, new byte[]{-68, 110})) ;

            for (int dataSetIndex = 0; dataSetIndex < dataSets.size(); dataSetIndex++) {

                BarDataSet dataSet = dataSets.get(dataSetIndex);

                if (!isDataSetVisible(dataSet) || dataSet.getEntryCount() < 1) {
                    continue;
                }


                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);

                // phaseX is clamped to 0..1, and alpha follows phaseY once phaseX reaches 1; for
                // example, phaseX 0.5 gives a label alpha of Math.round(127.5) = 128.
                float phaseX = Math.max(0f, Math.min(1f, animator.getPhaseX()));
                float phaseY = animator.getPhaseY();
                layout.layout(chart, dataSet);

                ChartTransformer trans = chart.getTransformer(dataSet.getAxisDependency());

                float[] positions = trans.buildLinePoints(dataSet, phaseY,
                        layout.startIndex, layout.endIndex);

                float alpha = phaseX == 1 ? phaseY : phaseX;

                FloatFormatter formatter = dataSet.getValueFormatter();

                // Icon offsets are given in dp and converted to pixels once per data set; recycle
                // hands the object back after the loop, which is still reached after a break.
                Offset iconsOffset = Offset.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = ChartUtils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = ChartUtils.convertDpToPixel(iconsOffset.y);



                // positions holds x,y pixel pairs, so pair j/2 belongs to entry startIndex + j/2.
                for (int j = 0; j < positions.length; j += 2) {

                    int valueTextColor = dataSet.getValueTextColor(layout.startIndex + j/2);


                    valueTextColor =
                            Color.argb(Math.round(255f * alpha), Color.red(valueTextColor),
                                    Color.green(valueTextColor), Color.blue(valueTextColor));


                    float x = positions[j];
                    float y = positions[j + 1];

                    // The first label whose x is not right of the left bound ends this data set's
                    // loop; labels past the right edge or outside the vertical bounds are only
                    // skipped.
                    if (!bounds.isXAfterLeft(x)) {
                        break;
                    }

                    if (!bounds.isXBeforeRight(x)) {
                        continue;
                    }

                    if (!bounds.isYInBounds(y)) {
                        continue;
                    }


                    FormatAmount e = dataSet.getEntryForIndex(j / 2 + layout.startIndex);

                    if (dataSet.isDrawValues()) {
                        drawValue(c, formatter.getFormattedLabel(e), x, y + (0.5f * text_height), valueTextColor);
                    }

                    if (e.getIcon() != null && dataSet.isDrawIcons()) {

                        Drawable icon = e.getIcon();

                        ChartUtils.drawImage(
                                c,
                                icon,
                                (int)(x + iconsOffset.x),
                                (int)(y + iconsOffset.y),
                                icon.getIntrinsicWidth(),
                                icon.getIntrinsicHeight());
                    }
                }

                Offset.recycle(iconsOffset);

            }

        }

    }


    @Override
    public void drawExtras(Canvas c) {
        // NOOP
    }

    @Override
    public void drawData(Canvas c) {

        for (BarDataSet set : chart.getBarData().getDataSets()) {

            if (set.isVisible()) {
                drawDataSet(c, set);
            }
        }
    }

    public void drawDataSet(Canvas c, BarDataSet dataSet) {
        if (dataSet.getEntryCount() < 1) {
            return;
        }

        ChartTransformer trans = chart.getTransformer(dataSet.getAxisDependency());

        float phaseY = animator.getPhaseY();


        layout.layout(chart, dataSet);

        // Transforming the values 0 and 1 at indices 0 and 2 and taking their distance gives
        // vDiff, the pixels per x unit; maxVisible caps this at the content width and is the
        // reference that circle sizes scale.
        valueBuffer[0] = 0f;
        valueBuffer[2] = 1f;

        trans.pointValuesToPixel(valueBuffer);

        boolean isCustomSize = dataSet.isScaleByArea();

        final float vDiff = Math.abs(valueBuffer[2] - valueBuffer[0]);
        final float maxVisible = Math.min(Math.abs(bounds.getLeft() - bounds.getRight()), vDiff);


        // The range is inclusive, running from startIndex through startIndex + range.
        for (int j = layout.startIndex; j <= layout.range + layout.startIndex; j++) {
            FormatAmount e = dataSet.getEntryForIndex(j);

            pointBuffer[0] = e.getX();
            // y is multiplied by the animation phase, so circles move from value zero toward their
            // real y as phaseY grows.
            pointBuffer[1] = e.getY() * phaseY;

            trans.pointValuesToPixel(pointBuffer);

            float size = e.getSize();
            float maxSize = dataSet.getMaxSize();
            float shapeSize = getShapeSize(size, maxSize, maxVisible, isCustomSize);

            float radius = shapeSize / 2f;

            // Each bound is tested at the circle's edge, the centre plus or minus radius; failing
            // the left test stops the loop, while the other tests only skip the entry.
            if (!bounds.isYAboveBottom(pointBuffer[1] + radius)) {
                continue;
            }

            if (!bounds.isYBelowTop(pointBuffer[1] - radius)) {
                continue;
            }

            if (!bounds.isXBeforeRight(pointBuffer[0] + radius)) {
                continue;
            }

            if (!bounds.isXAfterLeft(pointBuffer[0] - radius)) {
                break;
            }

            // The colour is picked by the entry's x value truncated to int, not by its index.
            final int color = dataSet.getColor((int) e.getX());

            fillPaint.setColor(color);
            c.drawCircle(pointBuffer[0], pointBuffer[1], radius, fillPaint);
        }


    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = chart.getBarData();

        float phaseY = animator.getPhaseY();

        for (Highlight high : indices) {

            BarDataSet dataSet = (BarDataSet) barData.getDataSetByIndex(high.getDataSetIndex());

            if (dataSet == null || !dataSet.isHighlightEnabled()) {
                continue;
            }

            FormatAmount e = dataSet.getEntryForHighlight(high.getX(), high.getY());


            // Only an entry whose y equals the highlighted y exactly gets a ring.
            if (e.getY() != high.getY()) {
                continue;
            }

            if (!isInRange(e, dataSet)) {
                continue;
            }

            ChartTransformer trans = chart.getTransformer(dataSet.getAxisDependency());


            valueBuffer[0] = 0f;
            valueBuffer[2] = 1f;

            trans.pointValuesToPixel(valueBuffer);

            boolean isCustomSize = dataSet.isScaleByArea();

            final float vDiff = Math.abs(valueBuffer[2] - valueBuffer[0]);
            final float maxVisible = Math.min(Math.abs(bounds.getLeft() - bounds.getRight()), vDiff);

            pointBuffer[0] = e.getX();
            pointBuffer[1] = e.getY() * phaseY;

            trans.pointValuesToPixel(pointBuffer);

            // The pixel position is stored on the highlight before the bounds checks, so it is set
            // even when the ring is not drawn.
            high.setDraw(pointBuffer[0], pointBuffer[1]);

            float size = e.getSize();
            float maxSize = dataSet.getMaxSize();
            float shapeSize = getShapeSize(size, maxSize, maxVisible, isCustomSize);

            float radius = shapeSize / 2f;

            if (!bounds.isYAboveBottom(pointBuffer[1] + radius)) {
                continue;
            }

            if (!bounds.isYBelowTop(pointBuffer[1] - radius)) {
                continue;
            }

            if (!bounds.isXBeforeRight(pointBuffer[0] + radius)) {
                continue;
            }

            // This break leaves the loop over all highlights, so later highlights are not drawn
            // either.
            if (!bounds.isXAfterLeft(pointBuffer[0] - radius)) {
                break;
            }

            final int originalColor = dataSet.getColor((int) e.getX());

            // The ring keeps the hue, saturation and alpha of the original colour but halves its
            // HSV value; for example, opaque pure red comes out at about half brightness.
            Color.RGBToHSV(Color.red(originalColor), Color.green(originalColor),
                    Color.blue(originalColor), hsvBuffer);
            hsvBuffer[2] *= 0.5f;
            final int color = Color.HSVToColor(Color.alpha(originalColor), hsvBuffer);

            strokePaint.setColor(color);
            strokePaint.setStrokeWidth(dataSet.getHighlightLineWidth());
            c.drawCircle(pointBuffer[0], pointBuffer[1], radius, strokePaint);
        }
    }

    /**
     * Multiplies reference by entrySize, or, with normalizeSize, by the square root of entrySize /
     * maxSize so that area grows with size; a maxSize of 0 gives a factor of 1. For example, size
     * 25, max 100 and reference 80 px give sqrt(0.25) = 0.5, a 40 px diameter.
     */
    public float getShapeSize(float entrySize, float maxSize, float reference, boolean normalizeSize) {

        final float radius = normalizeSize ?
                 ((maxSize == 0f ? 1f : (float) Math.sqrt(entrySize / maxSize))) :
                entrySize;

        return reference * radius;
    }
}
