/*
 * Hit-tests touches on a chart over the series set from MapOptions, measuring distance along x
 * only. apply runs the base HitTester search first. For a visible series it then asks that series
 * for a finer hit at the touch point converted by pointAt. refineHit snaps the result to the max
 * of the matched range, projected through the series' axis at the base result's data index.
 */
package evlenia;

public class ChartHitTester extends HitTester<MapOptions> {

    public ChartHitTester(MapOptions options) {
        super(options);
    }

    @Override
    public DataSetList getDataSet() {
        return options.seriesSet();
    }

    @Override
    public float distance(float x1, float y1, float x2, float y2) {
        // Only the horizontal gap counts: (10, 5) and (13, 50) are 3 apart.
        return Math.abs(x1 - x2);
    }

    @Override
    public HitResult apply(final float touchX, final float touchY) {
        final HitResult result = super.apply(touchX, touchY);
        if (result == null) {
            return null;
        }

        Point point = pointAt(touchX, touchY);
        SeriesData series = options.seriesSet().getSeries(result.getSeriesIndex());
        // An invisible series keeps the base result; the converted point is released before
        // returning.
        if (!series.isVisible()) {
            Point.release(point);
            return result;
        }

        return refineHit(result, series, (float) point.x, (float) point.y);
    }

    public HitResult refineHit(HitResult result, SeriesData series, float inX, float inY) {
        SeriesHit hit = series.hitTest(inX, inY);
        // refineHit returns null when the series reports no hit, and returns the base result
        // unchanged when the hit carries no points. With an empty ranges array it also returns
        // null.
        if (hit == null) {
            return null;
        }
        if (hit.getPoints() == null) {
            return result;
        }
        Range[] ranges = hit.getRanges();
        HitResult newResult = null;
        if (ranges.length > 0) {
            int index = lookupIndex(ranges, inY);
            // The y value used is the chosen range's max, placed at the base result's data index
            // on the series' axis.
            Point pt = options.axisFor(series.getAxis()).toPoint(result.getDataIndex(), ranges[index].max);
            newResult = new HitResult(hit.getIndex(), hit.getValue(), (float) pt.x, (float) pt.y, result.getSeriesIndex(), index, result.getDistance());
            // pt is released only after its coordinates have been copied into newResult.
            Point.release(pt);
        }

        return newResult;
    }

    public int lookupIndex(Range[] ranges, float y) {
        // Example with ranges spanning 0–10 and 10–20: y = 25 lies in neither range and is above
        // 20, so index 1 is returned; y = -5 falls through to 0.
        if (ranges == null || ranges.length == 0) {
            return 0;
        }
        int index = 0;
        for (Range range : ranges) {
            if (range.contains(y)) {
                return index;
            }
            index++;
        }
        // No range contains y: use the last one if y lies above it
        int last = Math.max(ranges.length - 1, 0);
        if (y > ranges[last].max) {
            return last;
        }
        return 0;
    }

}
