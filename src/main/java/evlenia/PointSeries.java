package evlenia;

import java.util.List;

/** A series of the weather line chart (LineStyle): its points and its drawn length. */
public abstract class PointSeries {
    public List<TimelineEntry> points;
    public float length;

    public abstract PointSeries setPoints(List<TimelineEntry> points);

    public abstract List<TimelineEntry> getPoints();

    public abstract float getLength();
}
