package evlenia;

/**
 * One point of a chart: its x and y value.
 */
public class ChartEntry {
    public float x;
    public float y;

    public ChartEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getValue() {
        return y;
    }
}
