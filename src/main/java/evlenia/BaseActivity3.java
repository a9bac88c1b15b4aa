/*
 * Base screen for the app's activities. It wraps Intent launching for the ScreenNavigator calls,
 * where the replace and clear variants start the target and then finish this activity. onCreate
 * registers the activity in ActivityStack, sets the layout and optional immersive status bar, and
 * only then hands over to the subclass's onInit. onDestroy removes it from the stack again. The
 * resumed and stopped flags follow the lifecycle so other code can ask whether the screen is
 * showing.
 */
package evlenia;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public abstract class BaseActivity3 extends AppCompatActivity implements ScreenNavigator {
    /**
     * Set in onCreate before onInit and in onResume; cleared only in onStop, not on pause.
     */
    public boolean resumed = false;
    // true from onStop until the screen shows again (the ad slots of the splash screens check it)
    public boolean stopped = false;

    @Override
    public void openScreen(@NonNull Class<?> targetActivityClass) {
        startActivity(new Intent(this, targetActivityClass));
    }

    @Override
    public void clearStackAndOpen(@NonNull Class<?> targetActivityClass) {
        openScreen(targetActivityClass);
        // Only this activity is finished; the Intent carries no flags, so other activities in the
        // task stay.
        finish();
    }

    @Override
    public void openScreenForResult(@NonNull Class<?> targetActivityClass, int requestCode) {
        startActivityForResult(new Intent(this, targetActivityClass), requestCode);
    }

    @Override
    public void openScreenWithArgs(@NonNull Class<?> targetActivityClass, @NonNull Bundle args) {
        Intent intent = new Intent(this, targetActivityClass);
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    public void openScreenForResultWithArgs(@NonNull Class<?> targetActivityClass, int requestCode, @NonNull Bundle args) {
        Intent intent = new Intent(this, targetActivityClass);
        intent.putExtras(args);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void replaceScreen(@NonNull Class<?> targetActivityClass, @NonNull Bundle args) {
        openScreenWithArgs(targetActivityClass, args);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除窗口背景
        getWindow().setBackgroundDrawable(null);
        ActivityStack.getInstance().register(this);
        int layoutId = getLayoutId();
        // A layout id of zero or less skips setContentView, leaving the subclass to build its
        // content in onInit.
        if (layoutId > 0) {
            setContentView(layoutId);
        }
        if (enableImmersion()) {
            initStatusBar();
        }
        // Set before onInit so subclass setup already sees the screen as resumed.
        resumed = true;
        onInit(savedInstanceState);
    }

    private void initStatusBar() {
        // Uses the ImmersionBar library with the app's status bar colour and dark status bar
        // icons.
        com.gyf.immersionbar.ImmersionBar.with(this).statusBarColor(AppResources.Colors.statusBar).statusBarDarkFont(true).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        this.stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.resumed = false;
        this.stopped = true;
    }

    // 初始化布局ID，子类必须实现
    public abstract int getLayoutId();

    // 初始化视图与业务，子类必须实现
    public abstract void onInit(Bundle savedInstanceState);

    // 是否启用沉浸式，子类必须实现
    public abstract boolean enableImmersion();

    // An ad slot is ready: screens that show a banner load it here
    public void onAdReady(String slot) {
    }

    // Whether this screen shows ads
    public boolean isAdEnabled() {
        // Subclasses override this to return false for screens without ads.
        return true;
    }

    // The screen, held weakly, that an ad load reports back to (the in-container ad's callbacks)
    public static class ActivityRef extends ForecastCallbacks {
        /**
         * Held weakly so a pending ad load does not keep a finished activity in memory.
         */
        public final WeakReference<? extends BaseActivity3> ref;

        public ActivityRef(WeakReference<? extends BaseActivity3> ref) {
            this.ref = ref;
        }

        public BaseActivity3 get() {
            // Returns null once the activity has been collected, so callers must check before use.
            return ref.get();
        }
    }
}
