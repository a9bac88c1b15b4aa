package evlenia;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public final class ColorUtils {

    public ColorUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Return the color value of a resource ID.
     *
     * @param id The resource ID.
     * @return the color value of a resource ID
     */
    public static int getColorFromRes(@ColorRes int id) {
        return ContextCompat.getColor(com.blankj.utilcode.util.Utils.getApp(), id);
    }

    /**
     * Returns a random opaque color.
     *
     * @return a random color
     */
    public static int randomColor() {
        return randomColor(true);
    }

    /**
     * Returns a random color.
     *
     * @param randomAlpha True for a random alpha value, false for a fully opaque color.
     * @return a random color
     */
    public static int randomColor(boolean randomAlpha) {
        int high = randomAlpha ? (int) (Math.random() * 0x100) << 24 : 0xFF000000;
        return high | ((int) (Math.random() * 0x1000000));
    }

    /**
     * Return whether color is light.
     *
     * @param color The color value.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isLightColor(@ColorInt int color) {
        return Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114
                >= 127.5;
    }

    /**
     * Parses the color string, and returns the corresponding color-int. Supported formats are:
     * <ul>
     * <li>#RRGGBB</li>
     * <li>#AARRGGBB</li>
     * </ul>
     * The following names are supported as well:
     * <ul>
     * <li>black</li>
     * <li>darkgray</li>
     * <li>gray</li>
     * <li>lightgray</li>
     * <li>white</li>
     * <li>red</li>
     * <li>green</li>
     * <li>blue</li>
     * <li>yellow</li>
     * <li>cyan</li>
     * <li>magenta</li>
     * <li>aqua</li>
     * <li>fuchsia</li>
     * <li>darkgrey</li>
     * <li>grey</li>
     * <li>lightgrey</li>
     * <li>lime</li>
     * <li>maroon</li>
     * <li>navy</li>
     * <li>olive</li>
     * <li>purple</li>
     * <li>silver</li>
     * <li>teal</li>
     * </ul>
     *
     * @param colorString colorString The ARGB or RGB string.
     * @return The corresponding color int.
     */
    public static int parseColor(@NonNull String colorString) {
        return Color.parseColor(colorString);
    }

    /**
     * Return the color value in ARGB hex format.
     *
     * @param color The color value.
     * @return the color value in ARGB hex format
     */
    public static String toArgbHex(@ColorInt int color) {
        String colorHex = Integer.toHexString(color);
        while (colorHex.length() < 6) {
            colorHex = "0" + colorHex;
        }
        while (colorHex.length() < 8) {
            colorHex = "0" + colorHex;
        }
        return "#" + colorHex;
    }

    /**
     * Return the color value in RGB hex format.
     *
     * @param color The color value.
     * @return the color value in RGB hex format
     */
    public static String toRgbHex(@ColorInt int color) {
        String colorHex = Integer.toHexString(color & 0x00FFFFFF);
        while (colorHex.length() < 6) {
            colorHex = "0" + colorHex;
        }
        return "#" + colorHex;
    }

    public static int withAlpha(@ColorInt int color, @IntRange(from = 0x0, to = 0xFF) int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    public static int withRed(@ColorInt int color, @IntRange(from = 0x0, to = 0xFF) int red) {
        return (color & 0xFF00FFFF) | (red << 16);
    }

    public static int withGreen(@ColorInt int color, @IntRange(from = 0x0, to = 0xFF) int green) {
        return (color & 0xFFFF00FF) | (green << 8);
    }

    public static int withBlue(@ColorInt int color, @IntRange(from = 0x0, to = 0xFF) int blue) {
        return (color & 0xFFFFFF00) | blue;
    }

    public static int withAlphaFraction(
            @ColorInt int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        return (color & 0x00FFFFFF) | ((int) (alpha * 255.0f + 0.5f) << 24);
    }

    public static int withRedFraction(
            @ColorInt int color, @FloatRange(from = 0.0, to = 1.0) float red) {
        return (color & 0xFF00FFFF) | ((int) (red * 255.0f + 0.5f) << 16);
    }

    public static int withGreenFraction(
            @ColorInt int color, @FloatRange(from = 0.0, to = 1.0) float green) {
        return (color & 0xFFFF00FF) | ((int) (green * 255.0f + 0.5f) << 8);
    }

    public static int withBlueFraction(
            @ColorInt int color, @FloatRange(from = 0.0, to = 1.0) float blue) {
        return (color & 0xFFFFFF00) | (int) (blue * 255.0f + 0.5f);
    }
}
