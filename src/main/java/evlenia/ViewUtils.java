/*
 * Static view helpers: inflating a layout without a parent, toggling enabled or focusable state
 * across a whole view tree, reading layout direction from the app's primary locale, and posting
 * work to the UI thread through ThreadUtils.
 */
package evlenia;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

import java.util.Locale;

public class ViewUtils {

    /**
     * Uses the application context and a null root, so the inflated root's layout parameters are
     * not applied until it is added to a parent, and no activity theme is used.
     */
    public static View inflateLayout(@LayoutRes int layout) {
        LayoutInflater inflater = (LayoutInflater) Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(layout, null);
        return rootView;
    }

    /**
     * 设置view 以及所有子view是否可以点击
     */
    public static void setEnabledRecursive(View v, boolean enable, View... viewsWillExclude) {
        if (v == null) {
            return;
        }
        if (viewsWillExclude != null) {
            for (View except : viewsWillExclude) {
                if (v == except) {
                    return;
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                setEnabledRecursive(group.getChildAt(i), enable, viewsWillExclude);
            }
        }
        v.setEnabled(enable);
    }

    public static void setEnabled(View v, boolean enable) {
        // The single null entry never matches because a null v has already returned, so no view is
        // excluded.
        setEnabledRecursive(v, enable, new View[]{null});
    }

    /**
     * 递归禁用布局及其子布局的焦点功能
     */
    public static void disableFocusRecursive(View rootView) {
        // A null rootView throws NullPointerException here; leaves are handled by their parent's
        // loop.
        rootView.setFocusable(false);
        ViewGroup group = null;
        if (rootView instanceof ViewGroup) {
            group = (ViewGroup) rootView;
        } else {
            return;
        }
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            View child = group.getChildAt(i);
            child.setFocusable(false);
            if (child instanceof ViewGroup) {
                disableFocusRecursive(child);
            }
        }
    }

    /**
     * 判断当前布局方向是否为RTL
     */
    public static boolean isRtl() {
        Locale locale;
        // API 24 and above read the first entry of the locale list; older versions use the single
        // configuration locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = Utils.getApp().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = Utils.getApp().getResources().getConfiguration().locale;
        }
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Runs the runnable on the main thread after delayTime milliseconds.
     */
    public static void postDelayed(Runnable runnable, long delayTime) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayTime);
    }

    public static void post(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }
}
