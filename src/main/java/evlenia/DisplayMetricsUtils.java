/*
 * Scales layout by overwriting DisplayMetrics.xdpi, which dpToPx and pxToDp then use as a
 * per-72-units factor. The adapt methods and setSystemDensity compute a target xdpi and pass it to
 * setXdpi. setXdpi writes it to the given resources, to the app resources and to every
 * DisplayMetrics field found on the resources by reflection. The reflected fields are cached in
 * cachedFields on the first call and reused afterwards. resetDensity and its Runnable restore the
 * system xdpi.
 */
package evlenia;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class DisplayMetricsUtils {

    /**
     * Throws on construction, so no instance can be made and the methods are used statically.
     */
    public DisplayMetricsUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Null until the first cacheAndSetXdpi call; afterwards it holds the DisplayMetrics fields
     * found on that first resources object's class chain.
     */
    public static List<Field> cachedFields;

    /**
     * 可以在runnable中复原
     *
     * @see #createResetRunnable()
     */
    public static void resetDensity() {
        resetSystemDensity();
    }

    /**
     * @see #resetDensity()
     * @see #resetSystemDensity()
     */
    public static Runnable createResetRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                resetDensity();
            }
        };
    }

    /**
     * 将xdpi重置为系统的xdpi
     *
     * @see #setSystemDensity(Resources)
     */
    public static void resetSystemDensity() {
        final Resources systemResources = Resources.getSystem();
        // Goes through setXdpi, so the app resources and the cached reflected fields are restored
        // as well, not just the system metrics.
        setXdpi(systemResources, systemResources.getDisplayMetrics().xdpi);
    }

    /**
     * 按系统density设置xdpi
     * <p>
     * 重置使用{@link #resetDensity()} 或 {@link #resetSystemDensity() }
     *
     * @param resources 要修改的resources
     * @return 传入的resources
     */
    @NonNull
    public static Resources setSystemDensity(@NonNull Resources resources) {
        final Resources systemResources = Resources.getSystem();
        // At 72 times density, dpToPx multiplies by density: density 2.75 gives xdpi 198, so 10
        // units become 28 px.
        final float xdpi = 72 * systemResources.getDisplayMetrics().density;
        setXdpi(resources, xdpi);
        return resources;
    }

    /**
     * 修改传入resources、应用resources及其缓存的DisplayMetrics的xdpi
     *
     * @see #setSystemDensity(Resources)
     * @see #resetDensity()
     * @see #dpToPx(float)
     * @see #pxToDp(float)
     */
    public static void setXdpi(@NonNull Resources resources, float xdpi) {
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        displayMetrics.xdpi = xdpi;
        // dpToPx and pxToDp read the app resources, so they follow the new value even when a
        // different Resources was passed in.
        final Resources realResources = com.blankj.utilcode.util.Utils.getApp().getResources();
        realResources.getDisplayMetrics().xdpi = xdpi;

        cacheAndSetXdpi(resources, xdpi);
    }

    /**
     * 按设计稿高度计算xdpi
     * <p>
     * 重置使用{@link DisplayMetricsUtils#resetDensity()} 或 {@link #resetSystemDensity() }
     *
     * @param designWidth 设计稿的高度
     * @param textToLeft  是否加上导航栏高度
     * @return 传入的resources
     */
    @NonNull
    public static Resources adaptHeightWithNav(@NonNull Resources resources, int designWidth, boolean
            textToLeft) {
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        int heightWithoutSystemUI = metrics.heightPixels;
        if (textToLeft) {
            heightWithoutSystemUI += getNavigationBarHeight(resources);
        }
        // With the flag set, a 2068 px height plus a 132 px bar gives 2200 px; over a 720-unit
        // design that yields xdpi 220.
        final float xdpi = 72 * heightWithoutSystemUI / (float) designWidth;
        setXdpi(resources, xdpi);
        return resources;
    }

    /**
     * 获取虚拟按键的高度
     *
     * @param resources res
     * @return 虚拟按键的高度
     */
    public static int getNavigationBarHeight(@NonNull Resources resources) {
        int result = 0;
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId != 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 按设计稿宽度进行适配
     *
     * @param resources        res
     * @param designSideLength 设计边长
     * @return Resources
     */
    @NonNull
    public static Resources adaptWidth(@NonNull Resources resources, int designSideLength) {
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        final int width = metrics.widthPixels;
        // A 1080 px wide screen with a 360-unit design gives xdpi 216, so dpToPx(360) returns the
        // full 1080 px width.
        final float xdpi = 72 * width / (float) designSideLength;
        setXdpi(resources, xdpi);
        return resources;
    }

    /**
     * 按设计稿高度进行适配，不加导航栏高度
     *
     * @param resources        res
     * @param designSideLength 设计边长
     * @return Resources
     */
    @NonNull
    public static Resources adaptHeight(@NonNull Resources resources, int designSideLength) {
        return adaptHeightWithNav(resources, designSideLength, false);
    }

    /**
     * 按xdpi/72换算为px
     *
     * @param dpValue 数值
     * @return px
     */
    public static int dpToPx(float dpValue) {
        final float xdpi = com.blankj.utilcode.util.Utils.getApp().getResources().getDisplayMetrics().xdpi;
        // Adds 0.5 before truncating, which rounds non-negative results to the nearest pixel.
        return (int) (dpValue * xdpi / 72 + 0.5);
    }

    /**
     * 按72/xdpi由px换算
     *
     * @param pxValue px
     * @return 换算后的数值
     */
    public static int pxToDp(float pxValue) {
        final float xdpi = com.blankj.utilcode.util.Utils.getApp().getResources().getDisplayMetrics().xdpi;
        return (int) (pxValue * 72 / xdpi + 0.5);
    }

    public static void applyXdpiToCachedFields(Resources resources, float xdpi) {
        // Expects cachedFields to be non-null; cacheAndSetXdpi calls this method only once the
        // cache exists.
        for (Field f : cachedFields) {
            try {
                final DisplayMetrics metrics = (DisplayMetrics) f.get(resources);
                if (metrics != null) {
                    metrics.xdpi = xdpi;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void cacheAndSetXdpi(Resources resources, float xdpi) {
        if (cachedFields == null) {
            cachedFields = new ArrayList<>();
            Class c = resources.getClass();
            Field[] fs;
            // Walks the class and its superclasses until one declares no fields or the chain ends.
            while (null != (fs = c.getDeclaredFields())
                    && fs.length > 0) {
                for (Field f : fs) {
                    // Accepts fields whose declared type is DisplayMetrics or a supertype of it; a
                    // value that is not a DisplayMetrics fails the cast in readDisplayMetrics and
                    // is skipped as null.
                    if (f.getType().isAssignableFrom(DisplayMetrics.class)) {
                        f.setAccessible(true);
                        final DisplayMetrics metrics = readDisplayMetrics(resources, f);
                        if (metrics != null) {
                            cachedFields.add(f);
                            metrics.xdpi = xdpi;
                        }
                    }
                }
                c = c.getSuperclass();
                if (c == null) {
                    return;
                }
            }
        } else {
            // Later calls reuse the cached fields without rescanning, even when a different
            // resources object is passed.
            applyXdpiToCachedFields(resources, xdpi);
        }
    }

    public static DisplayMetrics readDisplayMetrics(Resources resources, Field field) {
        DisplayMetrics metrics = null;
        try {
            metrics = (DisplayMetrics) field.get(resources);
        } catch (Exception e) {
            //ignore
        }
        return metrics;
    }

}
