/*
 * Draws a chart with one column per item, each column a sixth of the screen width, so the view
 * grows as wide as its items need. onMeasure fixes the size to contentWidth by viewHeight, and
 * onMeasure and onSizeChanged both run computeRange, which sets the vertical scale from the items'
 * getWidth and getHeight values. onDraw paints in this order: grid separators, two text rows, an
 * icon per column, the getWidth polyline, the getHeight polyline unless singleLine is set, and
 * then value labels. drawChart refills topPoints and bottomPoints, and drawValueLabels reads them
 * afterwards, so that order must hold. Sizes come from screen metrics, not from the measured size.
 */
package com.garralia.weather.ui.mikchart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import evlenia.BitmapItem;

import java.util.ArrayList;
import java.util.List;

/**
 * CustomWeatherView
 *
 * Вьюха, отрисовывающая две ломаные линии (high/low) по колонкам,
 * а также подписи над/под точками и иконки.
 *
 * Публичное API:
 *  - setItems(List<BitmapItem>, boolean)
 *  - props: size/color для top/primary/secondary label
 *  - props: цвета линий high/low
 *  - props: высота вью через setViewHeightDp(context, dp)
 *
 * Компактная логика:
 *  - 6 колонок на ширину экрана (VISIBLE_COLUMNS)
 *  - ноды рисуются в drawSeries
 */
public final class CustomWeatherView extends View {

    /**
     * Columns per screen width: on a 1080 px screen each column is 1080 / 6 = 180 px, and ten
     * items give content 1800 px wide.
     */
    public static final float VISIBLE_COLUMNS = 6.0F;

    public Paint linePaint;
    public Paint textPaint;
    public Paint circlePaint;

    public int screenWidth;
    public int screenHeight;

    public int columnWidth;
    public float barWidth;
    public float circleRadius;

    public int viewHeight;
    public int baseline;
    public int verticalOffset;
    public int maxValue;
    public int minValue;
    public int contentWidth;

    /**
     * Pixels per value unit, set by computeRange from the space between baseline and
     * verticalOffset.
     */
    public float pixelsPerUnit;

    // Настройки (дефолты)
    public float topLabelSize = 12f;
    public int topLabelColor = Color.WHITE;

    public float primaryLabelSize = 14f;
    public int primaryLabelColor = Color.WHITE;

    public float secondaryLabelSize = 12f;
    public int secondaryLabelColor = Color.WHITE;

    public int highColor = Color.YELLOW;
    public int lowColor = Color.YELLOW;

    /**
     * Used for both text rows of an item whose isSelected returns true.
     */
    public int highlightColor = Color.parseColor("#FCFF59");

    public List<BitmapItem> items = new ArrayList<>();

    /**
     * When true, only the getWidth series is drawn, verticalOffset is zero and the low-series edge
     * points get no 10 dp drop.
     */
    public boolean singleLine;

    /**
     * Filled with one extra point at each end, so item i sits at index i + 1 and each list holds
     * items.size() + 2 points.
     */
    public ArrayList<PointF> topPoints = new ArrayList<>();
    public ArrayList<PointF> bottomPoints = new ArrayList<>();

    public String labelSuffix = "";

    /**
     * Dimension helpers: dp/sp to px conversion.
     */
    public static final class DimensionHelper {

        /**
         * Converts dp using the display density and truncates the result toward zero.
         */
        public final int dpToPxInt(Context c, float dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
        }

        public final float dpToPx(Context c, float dp) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
        }

        public final float spToPx(Context c, float sp) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, c.getResources().getDisplayMetrics());
        }
    }

    public static final DimensionHelper dimensions = new DimensionHelper();

    /* ---------------------------
       Public setters / small API
       --------------------------- */

    public final void setTopLabelSize(float sp) { this.topLabelSize = sp; }
    public final void setTopLabelColor(int color) { this.topLabelColor = color; }

    public final void setSecondaryLabelSize(float sp) { this.secondaryLabelSize = sp; }
    public final void setSecondaryLabelColor(int color) { this.secondaryLabelColor = color; }

    public final void setPrimaryLabelSize(float sp) { this.primaryLabelSize = sp; }
    public final void setPrimaryLabelColor(int color) { this.primaryLabelColor = color; }

    public final void setHighColor(int color) { this.highColor = color; }
    public final void setLowColor(int color) { this.lowColor = color; }

    public final void setLabelSuffix(String suffix) { this.labelSuffix = suffix; }

    /**
     * initDimensions overwrites viewHeight with screen width minus 100 dp, and it runs in the
     * constructor and on every size change, so a height set here lasts only until then.
     */
    public final void setViewHeightDp(Context context, float heightDp) {
        this.viewHeight = dimensions.dpToPxInt(context, heightDp);
    }

    /* ======================================================
     * Constructors / init
     * ====================================================== */

    public CustomWeatherView(Context context) {
        this(context, null, 0);
    }

    public CustomWeatherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimensions(context);
        initPaints();
    }

    /** Compute sizes from the screen metrics. */
    public final void initDimensions(Context context) {
        // With a 1080 px wide screen at density 2, this gives viewHeight 1080 - 200 = 880,
        // columnWidth 180, baseline 440, verticalOffset 40 (20 dp) and barWidth 90.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        getHeight();

        viewHeight = (int) (screenWidth - dimensions.dpToPx(getContext(), 100));

        contentWidth = computeContentWidth();
        columnWidth = (int) (screenWidth / VISIBLE_COLUMNS);

        baseline = viewHeight / 2;
        // singleLine is read when this runs, so a later setItems call changes the offset only
        // after the next size change.
        verticalOffset = (int) dimensions.dpToPx(getContext(), singleLine ? 0 : 20);

        barWidth = columnWidth / 2f;
        circleRadius = dimensions.dpToPx(context, 3);
    }

    public final void initPaints() {
        // drawChart reapplies the stroke settings because drawGridLines and drawSeries also use
        // this paint.
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(4f);
        linePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.WHITE);
    }

    /**
     * Compute total content width based on items count.
     */
    public final int computeContentWidth() {
        // With no items the content is one screen wide. Otherwise the int product is divided by 6,
        // so 7 items on 1080 px give 7560 / 6 = 1260.
        if (items.isEmpty()) return screenWidth;
        return (int) (screenWidth * items.size() / VISIBLE_COLUMNS);
    }

    /* =========================
       setItems
       ========================= */

    public final void setItems(List<BitmapItem> items, boolean singleLine) {
        // Null or empty input is ignored, and the previous items and mode stay in place.
        if (items == null || items.isEmpty()) return;
        this.singleLine = singleLine;
        this.items = items;
        this.contentWidth = computeContentWidth();
        // postInvalidate only schedules a redraw and may be called off the UI thread; the new
        // contentWidth reaches the view size only when measure next runs.
        postInvalidate();
    }

    /* ======================================================
     * Lifecycle hooks
     * ====================================================== */

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initDimensions(getContext());
        computeRange();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, and the measured size is always contentWidth by
        // viewHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(contentWidth, viewHeight);
        computeRange();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without items nothing is drawn, which also keeps the empty point lists from being
        // indexed.
        if (items.isEmpty()) return;

        drawGridLines(canvas);
        drawPrimaryLabels(canvas);
        drawIcons(canvas);
        drawChart(canvas);
        drawValueLabels(canvas);
    }

    /* ======================================================
     * Drawing routines (split into small helpers)
     * ====================================================== */

    public final void drawGridLines(Canvas canvas) {
        canvas.save();
        final Paint p = linePaint;
        p.setColor(Color.WHITE);
        // Separators sit at the column borders 1 to N-1, in white at alpha 50; drawSeries resets
        // the alpha on this shared paint.
        p.setAlpha(50);
        final float y1 = 0f, y2 = viewHeight;
        for (int i = 1, N = items.size(); i < N; i++) {
            final float x = i * columnWidth;
            canvas.drawLine(x, y1, x, y2, p);
        }
        canvas.restore();
    }

    public final void drawPrimaryLabels(Canvas canvas) {
        canvas.save();
        final Paint p = textPaint;
        p.setTextSize(dimensions.spToPx(getContext(), primaryLabelSize));
        final Paint.FontMetrics fm = p.getFontMetrics();

        final float iconOffset = dimensions.dpToPx(getContext(), 10);
        // Half of ascent plus descent shifts the baseline so text is centred on the target y. The
        // second row reuses this value, which was measured at the primary size.
        final float vCenterOffset = (fm.ascent + fm.descent) / 2f;

        // Top labels (first row)
        final float topY = iconOffset - vCenterOffset;
        for (int i = 0, N = items.size(); i < N; i++) {
            final String title = items.get(i).getTitle();
            // x is the column centre; columnWidth / 2 is integer division.
            final float x = i * columnWidth + columnWidth / 2;
            if (items.get(i).isSelected()) p.setColor(highlightColor);
            else p.setColor(primaryLabelColor);
            canvas.drawText(title, x, topY, p);
        }

        // Bottom labels (second row)
        p.setTextSize(dimensions.spToPx(getContext(), secondaryLabelSize));
        p.setColor(secondaryLabelColor);

        final float iconOffsetBottom = dimensions.dpToPx(getContext(), 30);
        final float bottomY = iconOffsetBottom - vCenterOffset;
        for (int i = 0, N = items.size(); i < N; i++) {
            // The second row shows each item's getUrl text.
            final String subtitle = items.get(i).getUrl();
            final float x = i * columnWidth + columnWidth / 2;
            if (items.get(i).isSelected()) p.setColor(highlightColor);
            else p.setColor(secondaryLabelColor);
            canvas.drawText(subtitle, x, bottomY, p);
        }

        canvas.restore();
    }

    public final void drawIcons(Canvas canvas) {
        canvas.save();
        final float iconOffset = dimensions.dpToPx(getContext(), 10);
        // Icons are centred at 3/8 of the view height less 10 dp, with the 3/8 computed in int
        // before the cast: 880 * 3 / 8 = 330, minus 20 px gives 310. Each icon is a barWidth
        // square, half a column wide, centred in its column.
        final float y = (float) (viewHeight * 3 / 8) - iconOffset;
        for (int i = 0, N = items.size(); i < N; i++) {
            final float left = i * columnWidth + columnWidth / 2 - barWidth / 2f;
            final float top = y - barWidth / 2f;
            final float right = i * columnWidth + columnWidth / 2 + barWidth / 2f;
            final float bottom = y + barWidth / 2f;
            final RectF bitmapDestRect = new RectF(left, top, right, bottom);
            canvas.drawBitmap(items.get(i).getBitmap(), null, bitmapDestRect, null);
        }
        canvas.restore();
    }

    public final void drawChart(Canvas canvas) {
        canvas.save();

        // Points are rebuilt on every draw so they follow the current scale and items, and
        // drawValueLabels depends on them being filled here first.
        computeTopPoints();
        computeBottomPoints();

        final Paint p = linePaint;
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(4f);

        drawSeries(topPoints, canvas, true);
        if (!singleLine) drawSeries(bottomPoints, canvas, false);

        canvas.restore();
    }

    public final void drawValueLabels(Canvas canvas) {
        canvas.save();
        final Paint p = textPaint;
        p.setTextSize(dimensions.spToPx(getContext(), topLabelSize));
        p.setColor(topLabelColor);

        final float offsetPx = dimensions.dpToPx(getContext(), 12); // отступ от нод
        // point lists start with an extra edge point, hence i + 1
        for (int i = 0, N = items.size(); i < N; i++) {
            float topY;
            // The high label is the item's getWidth value plus labelSuffix, placed offsetPx (12
            // dp) above its node and centred on that y.
            final String hLabel = items.get(i + 0).getWidth() + labelSuffix;
            final float hX = topPoints.get(i + 1).x;
            topY = topPoints.get(i + 1).y - offsetPx;

            final Paint.FontMetrics fm = p.getFontMetrics();
            final float hY = topY - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(hLabel, hX, hY, p);
        }
        if (!singleLine) {
            for (int i = 0, N = items.size(); i < N; i++) {
                final String lLabel = items.get(i + 0).getHeight() + labelSuffix;
                final float lX = bottomPoints.get(i + 1).x;
                // Low labels go offsetPx below their node instead.
                final float lY = bottomPoints.get(i + 1).y + offsetPx;
                final Paint.FontMetrics fm = p.getFontMetrics();
                final float lLabelY = lY - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(lLabel, lX, lLabelY, p);
            }
        }

        canvas.restore();
    }

    public final void computeRange() {
        // The scan starts from -1000 and 1000 and takes the largest getWidth as maxValue and the
        // smallest getHeight as minValue, so both series share one scale.
        int lMax = (int) -1000f, lMin = (int) 1000f;
        for (BitmapItem item : items) {
            if (item.getWidth() > lMax) lMax = item.getWidth();
            if (item.getHeight() < lMin) lMin = item.getHeight();
        }

        this.maxValue = lMax;
        this.minValue = lMin;

        float range = (float) (this.maxValue - this.minValue) / 1f;
        // Equal extremes would divide by zero, so the range falls back to 1. For example, getWidth
        // values 20 and 25 with getHeight values 10 and 15 give a range of 15, and with baseline
        // 440 and offset 40, pixelsPerUnit is 400 / 15 ≈ 26.7.
        if (range == 0) range = 1f;
        this.pixelsPerUnit = (float) (this.baseline - this.verticalOffset) / range;
    }

    public final void computeTopPoints() {
        topPoints.clear();
        for (int i = 0, N = items.size(); i < N; i++) {
            final int v = items.get(i).getWidth() - minValue;
            final float cx = i * columnWidth + columnWidth / 2f;
            // Larger values go up. With the numbers above, a value of 25 gives v = 15 and cy = 880
            // - (40 + 400) = 440, the baseline, while minValue lands at 880 - 40 = 840.
            final float cy = viewHeight - (verticalOffset + v * pixelsPerUnit);
            // The leading point at x = 0 and the trailing one at the content width sit 10 dp below
            // the first and last nodes, so the line runs from edge to edge.
            if (i == 0) topPoints.add(new PointF(0, cy + dimensions.dpToPx(getContext(), 10)));
            topPoints.add(new PointF(cx, cy));
            if (i == items.size() - 1)
                topPoints.add(new PointF(computeContentWidth(), cy + dimensions.dpToPx(getContext(), 10)));
        }
    }

    public final void computeBottomPoints() {
        bottomPoints.clear();
        for (int i = 0, N = items.size(); i < N; i++) {
            final int v = items.get(i).getHeight() - minValue;
            final float cx = i * columnWidth + columnWidth / 2f;
            final float cy = viewHeight - (verticalOffset + v * pixelsPerUnit);
            // In single-line mode the edge points stay level with the end nodes.
            if (i == 0) bottomPoints.add(new PointF(0, cy + dimensions.dpToPx(getContext(), singleLine ? 0 : 10)));
            bottomPoints.add(new PointF(cx, cy));
            if (i == items.size() - 1)
                bottomPoints.add(new PointF(computeContentWidth(), cy + dimensions.dpToPx(getContext(), singleLine ? 0 : 10)));
        }
    }

    public final void drawSeries(ArrayList<PointF> points, Canvas canvas, boolean isHigh) {
        if (points.isEmpty()) return;

        final Paint p = linePaint;
        p.setColor(isHigh ? highColor : lowColor);
        p.setAlpha(255);

        final Path path = new Path();
        // The path starts at the first point, and the loop repeats that point as a zero-length
        // first segment before joining the rest.
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 0, N = points.size(); i < N; i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        canvas.drawPath(path, p);

        // nodes; the edge points at x == 0 and at the content end get none
        for (int i = 0, N = points.size(); i < N; i++) {
            // In single-line mode the loop ends before the trailing edge point at index
            // items.size() + 1.
            if (singleLine && i > items.size()) return;
            final PointF pt = points.get(i);
            if (pt.x != 0f && pt.x != computeContentWidth()) {
                canvas.drawCircle(pt.x, pt.y, circleRadius, circlePaint);
            }
        }
    }


}
