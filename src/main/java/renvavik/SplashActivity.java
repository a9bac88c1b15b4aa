/*
 * Shows a loading layout that closes itself five seconds after creation, and offers static entry
 * points that start it from another activity either at once or after 600 ms. The delayed path
 * posts to the caller's decor view and launches only if ActivityUtils still reports the caller
 * alive when the delay ends; the five-second close uses the same check on the splash itself. Both
 * static entry points go through the shared launcher instance.
 */
package renvavik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import evlenia.ActivityUtils;
import evlenia.KeepMark;
import evlenia.LoadingBinding;
import evlenia.NonNullMark;
import evlenia.NullableMark;

public final class SplashActivity extends AppCompatActivity {


    @NonNullMark
    public static final SplashLauncher launcher = new SplashLauncher();

    @NullableMark
    public LoadingBinding binding;

    public SplashActivity() {
        super();
    }

    /**
     * Guards the delayed close so a splash that is already gone is not finished again.
     */
    public static final void finishIfAlive(SplashActivity splash) {
        if (ActivityUtils.isAlive(splash)) {
            splash.finish();
        }

    }

    @Override
    public void onCreate(@NullableMark Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = LoadingBinding.inflate(this.getLayoutInflater());
        LoadingBinding inflated = this.binding;
        // When inflation returns null, setContentView receives null and no close is scheduled
        // below.
        this.setContentView(inflated != null ? inflated.getRoot() : null);
        LoadingBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ViewGroup root = currentBinding.getRoot();
            if (root != null) {
                SplashActivity splash = this;
                // 5 秒后自动关闭
                root.postDelayed(() -> SplashActivity.finishIfAlive(splash), 5000L);
            }
        }

    }


    @KeepMark
    public static final void launchWithDelay(@NonNullMark Activity activity, boolean isInMainProcess) {
        launcher.launchDelayed(activity, isInMainProcess);
    }


    @KeepMark
    public static final void launch(Activity activity) {
        launcher.launch(activity);
    }


    public static final class SplashLauncher {

        public SplashLauncher() {
        }

        public static final void launchIfAlive(Activity activity) {
            if (ActivityUtils.isAlive(activity)) {
                launcher.launch(activity);
            }
        }

        @KeepMark
        public final void launch(Activity activity) {
            Intent it = new Intent(activity, SplashActivity.class);
            activity.startActivity(it);
        }

        @KeepMark
        public final void launchDelayed(@NonNullMark Activity activity, boolean isInMainProcess) {

            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.postDelayed(() -> launchIfAlive(activity), 600L);
                }
            }
        }

    }
}
