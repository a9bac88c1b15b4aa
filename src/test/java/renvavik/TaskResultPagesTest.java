package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.peltalio.browser.R;

import evlenia.AppEnvironment;
import evlenia.AppManager;

/** Issue 7, jobs 7 and 8: the task-complete page and the result page (intent keys are hidden: all read the blank key). */
@RunWith(RobolectricTestRunner.class)
public class TaskResultPagesTest {
    @Test
    public void taskCompletePageListsOtherTasksAndGoesBackToTheResultPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.application = app;
        AppEnvironment.application = app;
        AppManager.adsDisabled = true;
        TaskDetailActivity page = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent(app, TaskDetailActivity.class).putExtra("", 2)).setup().get();

        assertEquals(View.VISIBLE, page.findViewById(R.id.result_layout).getVisibility());
        assertEquals(app.getString(R.string.task_name_2), ((TextView) page.findViewById(R.id.title_primary)).getText().toString());
        RecyclerView list = page.findViewById(R.id.task_list);
        assertEquals(2, list.getAdapter().getItemCount());

        page.onBack();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void resultPageButtonLaunchesItsTask() {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.application = app;
        AppEnvironment.application = app;
        AppManager.adsDisabled = true;
        // Types 1, 2, 3, 5, 16 and 17 read their colours from hidden strings (Color.parseColor("") throws): 18 has none.
        ResultActivity page = Robolectric.buildActivity(ResultActivity.class,
                new Intent(app, ResultActivity.class).putExtra("", 18)).setup().get();

        page.findViewById(R.id.bsrrsbot).performClick();
        assertEquals(NetworkSpeedActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
