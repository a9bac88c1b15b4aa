/*
 * Horizontally scrolling chart view that places chart points at a fixed spacing and draws a
 * Timeline through TimelineRenderer. The scroll position lives in scrollX, and only computeScroll
 * writes it, copying it from the Scroller. Drags and the snap on release start scroller
 * animations, and flings go through FlingListener. onDraw passes scrollX to every renderer call.
 * renderer is assigned only in createRenderer, so that must run before onDraw or setRenderOffset.
 * setTimeline stores the timeline and hands it to the base class through refresh.
 */
package evlenia;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.core.view.GestureDetectorCompat;

import java.util.List;

public class TimelineView extends BaseScrollView {
    /**
     * Animations start from the scroller's final X rather than from scrollX, so quick successive
     * drag steps add up.
     */
    public Scroller scroller = new Scroller(getContext());
    /**
     * Receives every touch event from onTouchEvent; only flings are handled.
     */
    public GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new FlingListener());

    public TimelineRenderer renderer;
    public Timeline timeline;

    /**
     * space between two points
     */
    public int itemSpacing;

    /**
     * offset between max scroll and the real node on chart
     */
    public int overscroll = (int) ViewUtils.dpToPx(context, 100.0f);

    /**
     * Current horizontal scroll offset in pixels, passed to each draw call. Flings keep it between
     * -computeMaxScroll() and baseOffset.
     */
    public int scrollX;
    /**
     * X of the previous touch event, updated on every event so each move scrolls by the finger's
     * change since the last one.
     */
    public int lastTouchX;

    public TimelineView(Context context) {
        this(context, null, 0);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Accessors used by the fling listener
    public static Scroller scrollerOf(TimelineView view) {
        return view.scroller;
    }

    public static int maxScrollOf(TimelineView view) {
        return view.computeMaxScroll();
    }

    public static int scrollXOf(TimelineView view) {
        return view.scrollX;
    }

    /**
     * Turns an absolute target into a delta from the scroller's final position; for example, final
     * X -40 and target 0 give dx 40.
     */
    public void animateScrollTo(int x, int y) {
        animateScrollBy(x - scroller.getFinalX(), y - scroller.getFinalY());
    }

    /**
     * Starting from the final position rather than the current one extends a running animation
     * instead of jumping back. invalidate leads to the draw pass that calls computeScroll.
     */
    public void animateScrollBy(int dx, int dy) {
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), dx, dy);
        invalidate();
    }

    /**
     * Returns the last point's end value minus originOffset plus overscroll; for example, end 900,
     * originOffset 50 and overscroll 300 px give 1150. With no timeline or no points it returns
     * Integer.MIN_VALUE.
     */
    public final int computeMaxScroll() {
        if (timeline != null) {
            List<TimelineEntry> points = timeline.getPoints();
            if (points != null && points.size() > 0) {
                TimelineEntry last = points.get(points.size() - 1);
                return (int) (last.getEndValue() - originOffset + overscroll);
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Point i goes at baseOffset + unitSize + i × itemSpacing; with baseOffset 20, unitSize 10 and
     * spacing 30, points land at 30, 60, 90. The node 0 branch gives the same value as the general
     * formula.
     */
    @Override
    public void layoutChildren() {
        if (chartData != null) {
            List<ChartPoint> points = chartData.getPoints();
            int size = points.size();
            float pointSpace = itemSpacing;
            int node = 0;
            float nodeSpace;
            for (; node < size; node++) {
                ChartPoint point = points.get(node);
                point.setWidth(viewWidth);

                if (node == 0) {
                    nodeSpace = baseOffset + unitSize;
                } else {
                    nodeSpace = baseOffset + unitSize + node * pointSpace;
                }
                point.setPointX(nodeSpace);
            }

            // Modes 1 and 3 start half a unit in, and modes 2 and 4 a full unit in; any other mode
            // leaves the start offset unchanged.
            switch (layoutMode) {
                case 1:
                    chartData.setStartOffset(unitSize * 0.5f);
                    break;
                case 2:
                case 4:
                    chartData.setStartOffset(unitSize);
                    break;
                case 3:
                    chartData.setStartOffset(unitSize * 0.5f);
                    break;
            }

            // Both the maximum width and the viewport leave out endPadding.
            chartData.setMaxWidth(viewWidth - endPadding)
                    .setOffset(originOffset)
                    .setViewport(viewWidth - endPadding);
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation ends, which stops this
        // postInvalidate loop.
        if (scroller.computeScrollOffset()) {
            scrollX = scroller.getCurrX();
            postInvalidate();
        }
    }

    /**
     * Draw order sets the layering: background, grid, timeline, dashes only when the timeline has
     * series, labels, and finally the overlay on top when it is enabled.
     */
    @Override
    public void onDraw(Canvas canvas) {
        renderer.drawBackground(canvas, chartData, styles);

        renderer.drawGrid(canvas, chartData, styles, scrollX);

        if (timeline != null) {
            renderer.drawTimeline(canvas, timeline, styles, scrollX);

            if (timeline.hasSeries()) {
                renderer.drawDashes(canvas, timeline, chartData, scrollX);
            }

            renderer.drawLabels(canvas, timeline, styles, scrollX);
        }

        // The same timeline object is read as an OverlayModel to check whether the overlay is
        // enabled.
        OverlayModel overlay = timeline;
        if (overlay != null && overlay.isOverlayEnabled()) {
            renderer.drawOverlay(canvas, timeline, styles, scrollX);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Every event goes to the gesture detector first so flings are detected; the method always
     * returns true so the view keeps receiving the whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);

        int currentX = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any running scroll so the new touch takes over from the current position.
                scroller.abortAnimation();
                lastTouchX = currentX;
                return true;

            case MotionEvent.ACTION_MOVE:
                // A drag is applied only while scrollX lies in [0, overscroll] or
                // [-computeMaxScroll(), 0]; outside those ranges the move is ignored.
                if ((scrollX >= 0 && scrollX <= overscroll) || (scrollX <= 0 && scrollX >= -computeMaxScroll())) {
                    animateScrollBy(currentX - lastTouchX, 0);
                }
                break;

            case MotionEvent.ACTION_UP:
                // On release, any positive offset snaps to baseOffset, and an offset at or past
                // -computeMaxScroll() snaps to exactly that limit; offsets in between stay where
                // they are.
                if (scrollX > 0) {
                    animateScrollTo(baseOffset, 0);
                } else if (scrollX <= -computeMaxScroll()) {
                    animateScrollTo(-computeMaxScroll(), 0);
                }
                break;
        }

        // MOVE, UP and other actions reach this line; DOWN has already stored the position and
        // returned.
        lastTouchX = currentX;
        return true;
    }

    public Timeline getTimeline() {
        return timeline;
    }

    /**
     * refresh forwards only a non-null timeline, so setting null clears the field without calling
     * attachTimeline.
     */
    public void setTimeline(Timeline timeline) {
        this.timeline = timeline;
        refresh();
    }

    public void setRenderOffset(int offset) {
        renderer.setOffset(offset);
    }

    public void resetRenderOffset() {
        setRenderOffset(0);
    }

    @Override
    public void createRenderer() {
        renderer = new TimelineRenderer(context, this);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);

        // The spacing defaults to 30 dp converted to pixels; the TypedArray is recycled in finally
        // even if reading fails.
        TypedArray a = context.obtainStyledAttributes(attrs, Constants.styleable.styleableTimeline);
        try {
            itemSpacing = (int) a.getDimension(Constants.styleable.itemSpacingAttr, ViewUtils.dpToPx(context, 30.0f));
        } finally {
            a.recycle();
        }
    }

    @Override
    public void refresh() {
        if (timeline != null) {
            super.attachTimeline(timeline);
        }
    }

    @Override
    public void drawOverlayLayer() {
        super.drawLayer(renderer);
    }

    public class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The fling starts at the current scrollX and runs horizontally from -maxScroll to
            // baseOffset, with the vertical range fixed at 0; computeScroll then drives the
            // animation.
            int maxScroll = maxScrollOf(TimelineView.this);
            scrollerOf(TimelineView.this).fling(scrollXOf(TimelineView.this), 0, (int) velocityX,
                    (int) velocityY, -maxScroll, baseOffset, 0, 0);
            return true;
        }
    }
}
