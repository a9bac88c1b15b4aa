package evlenia;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renvavik.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browser job 7: settings' engine chooser lists the three engines; a tap saves the engine where the
 * code reads it (MMKV and BrowserConfig.KEY_NINE) and settings report the change. The engine URLs
 * and the MMKV key are hidden strings (empty here).
 */
@RunWith(RobolectricTestRunner.class)
public class EngineChoiceTest {
    @Test
    public void chooserSavesTheEngine() {
        BrowserConfig.KEY_NINE = "before";
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.settingEngineName.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EngineChooserDialog dialog = (EngineChooserDialog) settings.getSupportFragmentManager().findFragmentByTag("");
        RecyclerView list = dialog.binding.engineList;
        assertEquals(3, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", BrowserConfig.KEY_NINE);
        assertEquals("", MMKV.defaultMMKV().decodeString("", "unset"));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertFalse(dialog.isAdded());
    }
}
