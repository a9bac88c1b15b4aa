/*
 * Walks the app screen by screen from its manifest launcher, up to MAX_SCREENS. Each activity is
 * built from the pending intent and set up, then the main looper runs in 100 ms steps until the
 * screen starts another activity, finishes, or RUN_MILLIS pass. Each screen is then drawn into a
 * PNG under target/screens and its path printed; the next intent that has a component becomes the
 * following screen. If a screen's setup throws, what it drew is still saved and the walk stops
 * there.
 */
package com.peltalio.browser.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric creates the manifest's Application, this launches the
 * manifest's launcher activity and runs the main looper; each screen that shows is printed and
 * saved as target/screens/NN-Class.png. Not part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {
    /**
     * Both limits can be changed through the system properties start.screens and start.millis; the
     * defaults are 6 screens and 15000 ms per screen.
     */
    private static final int MAX_SCREENS = Integer.getInteger("start.screens", 6);
    private static final long RUN_MILLIS = Long.getLong("start.millis", 15000);

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // Without a launcher there is no first screen to build.
        if (launcher == null) throw new IllegalStateException("the manifest names no launcher activity");
        Intent next = main.setClassName(app, launcher.activityInfo.name);
        File dir = new File("target/screens");
        // mkdirs leaves an existing directory as it is, so repeated runs overwrite the PNGs inside
        // it.
        dir.mkdirs();
        for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
            // The activity is taken before setup, so a setup that throws still leaves an object to
            // draw.
            Activity activity = controller.get();
            // Cleared so the loop ends unless this screen starts another activity.
            next = null;
            try {
                controller.setup();
            } catch (RuntimeException e) {
                // the screen stops in its own code: show what it drew and why it stopped
                File png = new File(dir, String.format("%02d-%s.png", screen, type.getSimpleName()));
                snapshot(activity, png);
                System.out.println("Screen " + screen + ": " + type.getName() + " -> " + png.getPath() + " (stopped: " + e + ")");
                break;
            }
            // With the default 15000 ms this is at most 150 steps of 100 ms; it ends early once an
            // intent is found or the activity is finishing.
            for (long t = 0; t < RUN_MILLIS && next == null && !activity.isFinishing(); t += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(app).getNextStartedActivity();
            }
            File png = new File(dir, String.format("%02d-%s.png", screen, type.getSimpleName()));
            snapshot(activity, png);
            System.out.println("Screen " + screen + ": " + type.getName() + " -> " + png.getPath());
            // A screen that finished may have started its successor during its last step, so the
            // queue is read once more.
            if (next == null) next = shadowOf(app).getNextStartedActivity();
            while (next != null && next.getComponent() == null) next = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * Draws the window's decor view into an ARGB_8888 bitmap of the view's size and writes it as a
     * PNG at quality 100.
     */
    private static void snapshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            // a screen that stopped before its first frame: lay it out to show what it holds
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        // Falls back to 1080 by 1920 for any side that is still zero after layout.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
