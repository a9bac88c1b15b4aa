package evlenia;

/** A data set drawn over bars, lines or points (MPAndroidChart's IBarLineScatterCandleBubbleDataSet): its highlight colour. */
public interface ChartSeries<T extends ChartEntry> {
    int getColor();
}
