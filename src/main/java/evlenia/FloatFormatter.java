/*
 * Turns a float into text with String.valueOf. Every entry point, whether it takes a style, unit,
 * scale, chart context or a wrapper object, ignores the extra argument and routes the number
 * through formatFloat, so a subclass that overrides formatFloat changes all of them at once.
 */
package evlenia;

public abstract class FloatFormatter implements Formatter, FormatterSpec {
    public String formatWithStyle(float value, FormatStyle formatStyle) {
        return formatFloat(value);
    }

    public String formatWithUnit(float value, FormatUnit formatUnit) {
        return formatFloat(value);
    }

    /**
     * This is the only place that converts: for example 1.5f gives "1.5", and NaN or infinities
     * come out as String.valueOf renders them.
     */
    public String formatFloat(float value) {
        return String.valueOf(value);
    }

    public String formatWithScale(float value, FormatScale formatScale) {
        return formatFloat(value);
    }

    /**
     * Wrapper-taking variants read the float through the wrapper's getter first, so a null wrapper
     * fails there.
     */
    public String formatAmount(FormatAmount formatAmount) {
        return formatFloat(formatAmount.getAmount());
    }

    public String formatValue(FormatValue formatValue) {
        return formatFloat(formatValue.getRawValue());
    }

    @Override
    @Deprecated
    public String formatWithContext(float value, ChartEntry chartEntry, int unit, ChartHost chartHost) {
        return formatFloat(value);
    }

    public String formatFromRecord(FormatRecord formatRecord) {
        return formatFloat(formatRecord.getValue());
    }

    public String formatFromEntry(ChartEntry chartEntry) {
        return formatFloat(chartEntry.getValue());
    }

    @Override
    @Deprecated
    public String formatWithScaleLegacy(float value, FormatScale formatScale) {
        return formatFloat(value);
    }

    public String formatFromUnit(FormatUnit formatUnit) {
        return formatFloat(formatUnit.getValue());
    }
}
