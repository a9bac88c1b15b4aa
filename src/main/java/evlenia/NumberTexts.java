package evlenia;

import java.text.DecimalFormat;

/**
 * Chart value texts: grouped thousands, one decimal.
 */
public final class NumberTexts {
    public static String format(float value) {
        return new DecimalFormat("###,###,##0.0").format(value);
    }
}
