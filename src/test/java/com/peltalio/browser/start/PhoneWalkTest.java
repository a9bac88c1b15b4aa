package com.peltalio.browser.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalio.browser.R;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import renvavik.BrowserActivity;
import renvavik.HiddenColorShadow;
import renvavik.InfoActivity;
import renvavik.LoadingActivity;
import renvavik.WelcomeActivity;

/**
 * The way in from the start on a phone of 360 by 740 dp, by touch: the guide, the welcome page, the
 * browser's home, its search page and its menu. On each, every control shows (not 0 px, not off the
 * screen, with a word, image or shape) and a touch at its centre reaches it, not a view lying over it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", shadows = HiddenColorShadow.class)
public class PhoneWalkTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachControlOnTheWayFromTheStartShowsAndTakesATouch() {
        Robolectric.buildActivity(LoadingActivity.class, launcherIntent()).setup();
        Activity guide = open(next(InfoActivity.class));
        assertControlsUsable("guide", guide.getWindow().getDecorView(), guide.getWindow().getDecorView());
        touch(guide, guide.findViewById(R.id.bl));
        idle(10_000);

        Activity welcome = open(next(WelcomeActivity.class));
        assertControlsUsable("welcome", welcome.getWindow().getDecorView(), welcome.getWindow().getDecorView());
        welcome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        Activity browser = open(next(BrowserActivity.class));
        View home = browser.getWindow().getDecorView();
        assertControlsUsable("home", home, home);
        touch(browser, browser.findViewById(R.id.ab9));
        assertControlsUsable("search", browser.findViewById(R.id.a96), home);
        browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(500);

        touch(browser, browser.findViewById(R.id.a0s));
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue("the menu opens", menu != null && menu.isShowing());
        View menuRoot = menu.getContentView().getRootView();
        assertControlsUsable("menu", menuRoot, menuRoot);
    }

    private Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        return main.setClassName(app, app.getPackageManager().resolveActivity(main, 0).activityInfo.name);
    }

    private Intent next(Class<? extends Activity> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(1_000);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Each control in {@code part} of the window whose views start at {@code root}: shown within the screen
     * and on top at its centre. The window manager moves a window that would cross the screen's edge back
     * inside it, so a window is only placed off the screen when it is larger than the screen.
     */
    private static void assertControlsUsable(String screen, View part, View root) {
        Map<View, Boolean> controls = new LinkedHashMap<>();
        collectControls(part, false, controls);
        assertTrue(screen + " shows no control", !controls.isEmpty());
        DisplayMetrics display = root.getResources().getDisplayMetrics();
        Rect screenRect = new Rect(0, 0, display.widthPixels, display.heightPixels);
        assertTrue(screen + " is larger than the screen", root.getWidth() <= screenRect.width() && root.getHeight() <= screenRect.height());
        for (Map.Entry<View, Boolean> entry : controls.entrySet()) {
            View control = entry.getKey();
            String name = screen + " " + describe(control);
            assertTrue(name + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
            assertTrue(name + " shows no word, image or shape", showsSomething(control));
            Rect shown = new Rect();
            int[] inWindow = new int[2];
            control.getLocationInWindow(inWindow);
            boolean visible = control.getGlobalVisibleRect(shown);
            if (!visible || !screenRect.contains(inWindow[0] + control.getWidth() / 2, inWindow[1] + control.getHeight() / 2)) {
                assertTrue(name + " is off the screen", entry.getValue());
                continue;
            }
            View top = topViewAt(root, shown.exactCenterX(), shown.exactCenterY());
            assertTrue(name + " is covered by " + describe(top), isSelfOrAncestor(control, top));
        }
    }

    /** A word, an image or a background that is not clear, on the view or inside it. */
    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        Drawable background = view.getBackground();
        if (background != null && !(background instanceof ColorDrawable && ((ColorDrawable) background).getAlpha() == 0)) return true;
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0)) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (showsSomething(group.getChildAt(i))) return true;
        }
        return false;
    }

    /** Visible views with click listeners, each with whether it lies in a scrolling list or scroll view (so can be scrolled to). */
    private static void collectControls(View view, boolean inScroller, Map<View, Boolean> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.hasOnClickListeners()) out.put(view, inScroller);
        if (view instanceof ViewGroup) {
            boolean scrolls = inScroller || view instanceof RecyclerView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof AbsListView;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectControls(group.getChildAt(i), scrolls, out);
        }
    }

    /** The view a touch at (x, y) in window coordinates lands on: the topmost visible child at each level. */
    private static View topViewAt(View view, float x, float y) {
        if (!(view instanceof ViewGroup)) return view;
        ViewGroup group = (ViewGroup) view;
        View hit = null;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE || (hit != null && child.getZ() <= hit.getZ())) continue;
            Rect rect = new Rect();
            if (child.getGlobalVisibleRect(rect) && rect.contains((int) x, (int) y)) hit = child;
        }
        return hit == null ? view : topViewAt(hit, x, y);
    }

    private static boolean isSelfOrAncestor(View control, View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == control) return true;
        }
        return false;
    }

    private static String describe(View view) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + "#" + id;
    }

    /** A touch at the view's centre, sent through the window as a finger would. */
    private static void touch(Activity activity, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }
}
