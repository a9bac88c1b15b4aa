/*
 * Finds the chart data point nearest to a touch position. apply turns the touch pixels into a
 * chart x value through the left-axis transformer. collectCandidates then gathers, from each
 * visible data set, the entries at or nearest that x, together with their pixel positions.
 * closestTo chooses the axis whose candidates lie closest in y, and findClosest returns the
 * nearest candidate on that axis within the chart's maximum highlight distance.
 */
package evlenia;

import java.util.ArrayList;
import java.util.List;

public class ChartHighlighter<T extends ChartBase> implements Highlighter {

    public T chart;
    /**
     * Shared buffer that collectCandidates clears and refills on each call, so a list it returned
     * earlier changes on the next call.
     */
    public List<Candidate> candidates = new ArrayList<>();

    public ChartHighlighter(T chart) {
        this.chart = chart;
    }

    /**
     * Returns the smallest vertical pixel gap between y and the candidates on the given axis, or
     * Float.MAX_VALUE when none use that axis; for y 100 and left candidates at 90 and 130, the
     * left result is 10.
     */
    public float minDistance(List<Candidate> closest, float y, AxisConfig.AxisPosition axis) {
        float distance = 3.4028235E38F;

        for (int i = 0; i < closest.size(); ++i) {
            Candidate selected = closest.get(i);
            if (selected.getAxis() == axis) {
                float cDistance = Math.abs(yOf(selected) - y);
                if (cDistance < distance) {
                    distance = cDistance;
                }
            }
        }

        return distance;
    }

    public List<Candidate> collectCandidates(float xVal, float x, float y) {
        candidates.clear();
        DataSetList dataSets = this.getData();
        // With no chart data, the cleared shared list is returned empty.
        if (dataSets == null) {
            return candidates;
        } else {
            int dataSetCount = dataSets.getCount();

            for (int i = 0; i < dataSetCount; ++i) {
                DataSet dataSet = dataSets.getDataSet(i);
                // Hidden data sets are skipped, but i still counts them, so dataSetIndex is the
                // position in the full list.
                if (dataSet.isVisible()) {
                    candidates.addAll(this.collectCandidatesFor(dataSet, i, xVal, Highlight.Mode.CLOSEST));
                }
            }

            return candidates;
        }
    }

    public float yOf(Candidate candidate) {
        return candidate.getYPx();
    }

    public float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot((double) (x1 - x2), (double) (y1 - y2));
    }

    /**
     * The limit starts at maxHighlightDistance, so a candidate at or beyond it is never chosen and
     * null comes back; a null axis accepts every candidate, and on equal distances the earlier
     * candidate wins.
     */
    public Candidate findClosest(List<Candidate> closest, float x, float y, AxisConfig.AxisPosition axis, float maxHighlightDistance) {
        Candidate closestSelection = null;
        float shortMaxHighlightDistance = maxHighlightDistance;

        for (int i = 0; i < closest.size(); ++i) {
            Candidate selected = closest.get(i);
            if (axis == null || selected.getAxis() == axis) {
                float cDistance = this.distance(x, y, selected.getXPx(), selected.getYPx());
                if (cDistance < shortMaxHighlightDistance) {
                    shortMaxHighlightDistance = cDistance;
                    closestSelection = selected;
                }
            }
        }

        return closestSelection;
    }

    /**
     * Always uses the left-axis transformer; apply reads only the x value from the result.
     */
    public ValuePoint getValuesByTouchPoint(float x, float y) {
        Transformer trans = ChartHighlighter.this.chart.getTransformer(AxisConfig.AxisPosition.LEFT);
        return trans.getValuesByTouchPoint(x, y);
    }

    public Candidate closestTo(float xVal, float x, float y) {
        List<Candidate> closest = collectCandidates(xVal, x, y);
        if (closest.isEmpty()) {
            return null;
        }
        float leftDistance = minDistance(closest, y, AxisConfig.AxisPosition.LEFT);
        float rightDistance = minDistance(closest, y, AxisConfig.AxisPosition.RIGHT);

        // When the two distances are equal, RIGHT is chosen; left 10 against right 25 picks LEFT.
        AxisConfig.AxisPosition axis = leftDistance < rightDistance ? AxisConfig.AxisPosition.LEFT : AxisConfig.AxisPosition.RIGHT;
        return findClosest(closest, x, y, axis, chart.getMaxHighlightDistance());
    }

    @Override
    public Candidate apply(float x, float y) {
        ValuePoint values = getValuesByTouchPoint(x, y);
        float xVal = (float) values.x;
        // The x value is read before the point is handed back, so values must not be used after
        // recycle.
        ValuePoint.recycle(values);
        return closestTo(xVal, x, y);
    }


    /**
     * Exact x matches come first; if there are none, the entry nearest to xVal under the rounding
     * mode is found (y passed as NaN), and every entry sharing its x is used instead.
     */
    public List<Candidate> collectCandidatesFor(DataSet dataSet, int dataSetIndex, float xVal, Highlight.Mode rounding) {
        ArrayList<Candidate> candidates = new ArrayList<>();
        java.util.List<ChartEntry> entries = dataSet.getEntriesForXValue(xVal);
        if (entries.size() == 0) {
            ChartEntry closest = dataSet.getEntryForX(xVal, Float.NaN, rounding);
            if (closest != null) {
                entries = dataSet.getEntriesForXValue(closest.getX());
            }
        }

        if (entries.size() == 0) {
            return candidates;
        }

        for (ChartEntry entry : entries) {
            // Each entry is converted to pixels with the transformer of its own data set's axis,
            // so left and right candidates can be compared on screen.
            ValuePoint pixelPoint = chart.getTransformer(dataSet.getAxisDependency()).getValues(entry.getX(), entry.getY());
            Candidate candidate = new Candidate(entry.getX(), entry.getY(), (float) pixelPoint.x, (float) pixelPoint.y, dataSetIndex, dataSet.getAxisDependency());
            candidates.add(candidate);
        }

        return candidates;
    }

    public ChartData getData() {
        return this.chart.getData();
    }
}
