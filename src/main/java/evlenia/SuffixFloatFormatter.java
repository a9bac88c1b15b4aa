/*
 * Formats through NumberTexts.format and appends a space plus the suffix, so suffix "ms" yields
 * the number followed by " ms".
 */
package evlenia;

public final class SuffixFloatFormatter extends FloatFormatter {

    @NeverNull
    public final String suffix;

    public SuffixFloatFormatter(@NeverNull String suffix) {
        this.suffix = suffix;
    }

    @NeverNull
    @Override
    public String formatFloat(float value) {
        return NumberTexts.format(value)
                + " " + suffix;
    }
}
