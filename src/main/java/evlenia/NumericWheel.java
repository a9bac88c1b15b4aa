package evlenia;

/** The range of one ClockTime field: values from 0 up to max. */
public class NumericWheel {
    public final int max;

    public NumericWheel(int max) {
        this.max = max;
    }
}
