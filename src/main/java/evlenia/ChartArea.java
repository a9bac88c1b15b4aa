package evlenia;

/** The line chart's plotting area: MarkerRenderer draws a point's marker line down to its bottom. */
public class ChartArea {
    public float bottom;

    public float getBottom() {
        return bottom;
    }
}
