/*
 * Formats doubles with a chosen number of fraction digits, optionally trimming trailing zeros, and
 * reports screen width and height in pixels from lazily obtained values supplied by WidthGetter
 * and HeightGetter.
 */
package evlenia;

import java.util.Arrays;
import java.util.Locale;

public final class DisplayUtils {
    @NotNull
    public static final LazyValue screenWidth = LazyKt.lazy(WidthGetter.INSTANCE);
    @NotNull
    public static final LazyValue screenHeight = LazyKt.lazy(HeightGetter.INSTANCE);

    @NotNull
    public static String formatNumber(double number, int fractionDigits, boolean trimTrailingZeros) {
        SharedHolder holder = SharedHolder.INSTANCE;
        Object[] args = new Object[]{number};
        // The pattern is the decoded prefix followed by fractionDigits, applied with Locale.US so
        // the output does not vary with the device locale.
        String formatted = String.format(Locale.US, StringCodec.decode(new byte[]{},new byte[]{}) + fractionDigits + "", Arrays.copyOf(args, args.length));

        // Trimming applies only with at least one fraction digit: trailing '0' characters are
        // stripped first, then a trailing '.', through StringSplitter.trimTrailingChar.
        if (fractionDigits > 0 && trimTrailingZeros) {
            String trimmed = formatted;
            trimmed = StringSplitter.trimTrailingChar(trimmed, '0');
            formatted = StringSplitter.trimTrailingChar(trimmed, '.');
        }

        return formatted;

    }

    // Default-argument variant: bit 2 of the mask selects the default (trim) for the last flag
    public static String formatNumberDefault(double number, int fractionDigits, boolean trimTrailingZeros, int mask, Object marker) {
        // A mask with the value 2 set, for example 2 or 3, forces trimming on; a mask of 0 or 1
        // keeps the caller's flag.
        if ((mask & 2) != 0) {
            trimTrailingZeros = true;
        }

        return formatNumber(number, fractionDigits, trimTrailingZeros);

    }

    public static int getScreenHeight() {
        return ((Number) screenHeight.getValue()).intValue();

    }

    public static int getScreenWidth() {
        return ((Number) screenWidth.getValue()).intValue();

    }

}
