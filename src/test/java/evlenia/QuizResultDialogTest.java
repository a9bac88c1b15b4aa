package evlenia;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.peltalio.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The stage dialog opens, binds its views and closes itself in state 0. */
@RunWith(RobolectricTestRunner.class)
public class QuizResultDialogTest {
    @Test
    public void unknownStageClosesItself() {
        AppEnvironment.application = RuntimeEnvironment.getApplication();
        // The hidden keys are all blank: the start-up's remote-config "fetched" flag (a boolean) lands
        // where the prompt counter (an int) is read on each activity start. Let the start-up finish,
        // then start the counters from 0.
        PreferenceStore3.CachedSharedPreferences.instances.clear();
        ShadowLooper.idleMainLooper();
        Prefs.preferences = null;
        Prefs.putValue(AppEnvironment.application, "", 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuizResultDialog dialog = new QuizResultDialog();
        Bundle args = new Bundle();
        // The state, the height and the question share one blank (hidden) key: the question wins,
        // the state reads 0 and the dialog closes itself.
        args.putSerializable("", new QuizBean());
        dialog.setArguments(args);
        final int[] chosen = {0};
        dialog.setListener(new QuizResultDialog.QuizActionListener() {
            @Override
            public void onPrimaryAction(int state) {
                chosen[0] = state;
            }

            @Override
            public void onSecondaryAction(int state) {
            }
        });
        dialog.show(host.getSupportFragmentManager(), "");
        ShadowLooper.idleMainLooper();
        assertEquals(0, dialog.state);
        assertNotNull(dialog.quitButton);
        assertFalse(dialog.isAdded());
    }
}
