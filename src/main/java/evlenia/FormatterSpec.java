package evlenia;

/**
 * Turns a chart entry's value into its label.
 */
public interface FormatterSpec {
    @Deprecated
    String formatWithContext(float value, ChartEntry chartEntry, int unit, ChartHost chartHost);
}
