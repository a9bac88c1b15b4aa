package evlenia;

/**
 * A chart point made of several stacked values; its y value is their sum.
 */
public class MultiChartEntry extends ChartEntry {
    public float[] values;

    public MultiChartEntry(float x, float y) {
        super(x, y);
    }

    public MultiChartEntry(float x, float[] values) {
        super(x, sum(values));
        this.values = values;
    }

    public static float sum(float[] values) {
        float sum = 0f;
        for (float value : values) {
            sum += value;
        }
        return sum;
    }
}
