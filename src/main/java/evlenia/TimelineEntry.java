package evlenia;

/** A point of the weather line chart's series (PointSeries); no member of it is called by a compiling file. */
public class TimelineEntry {
}
