package evlenia;

/**
 * Turns an axis value into its label.
 */
public interface Formatter {
    @Deprecated
    String formatWithScaleLegacy(float value, FormatScale formatScale);
}
