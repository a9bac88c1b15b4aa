/*
 * Gathers highlight candidates for one touch across every data set of a MapView chart. Each call
 * clears and refills the inherited candidates list. A PieItem data set is tested with hitTester at
 * the touch coordinates when one exists. Every other data set goes entry by entry through
 * collectCandidatesFor in CLOSEST mode.
 */
package evlenia;

import java.util.List;

public class MapCandidateCollector extends ChartCandidateCollector<MapView> implements CoordinateMapper {
    public ChartHitTester hitTester;

    public MapCandidateCollector(MapView chart, MapOptions chartOptions) {
        super(chart);
        // hitTester is null when the options give no highlight, which sends every data set down
        // the per-entry path.
        hitTester = chartOptions.getHighlight() == null ? null : new ChartHitTester(chartOptions);
    }

    @Override
    public List<ChartCandidate> collectCandidates(float xValue, float x, float y) {
        // The returned list is this shared field, so an earlier result held by a caller is cleared
        // and refilled by the next call.
        candidates.clear();
        final List<DataSetList> dataSets = chart.getData().getDataSets();
        for (int dataSetIndex = 0, n = dataSets.size(); dataSetIndex < n; dataSetIndex++) {
            final ChartItem dataSet = dataSets.get(dataSetIndex);
            if (hitTester != null && dataSet instanceof PieItem) {
                final ChartCandidate candidate = hitTester.apply(x, y);
                if (candidate != null) {
                    // Each candidate is tagged with its data set's index so callers can tell which
                    // set it came from.
                    candidate.setIndex(dataSetIndex);
                    candidates.add(candidate);
                }
            } else {
                for (int entryIndex = 0, entryCount = dataSet.size(); entryIndex < entryCount; entryIndex++) {
                    final ChartEntry entry = dataSets.get(dataSetIndex).getEntryForIndex(entryIndex);
                    // Entries that are not visible add no candidates.
                    if (entry.isVisible()) {
                        final Iterable<ChartCandidate> items = collectCandidatesFor(entry, entryIndex, xValue, Highlighter.Mode.CLOSEST);
                        for (final ChartCandidate item : items) {
                            item.setIndex(dataSetIndex);
                            candidates.add(item);
                        }
                    }
                }
            }
        }
        return candidates;
    }
}
