package evlenia;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.manage.file.db.bean.TaskInfoBean;
import com.peltalio.browser.R;

/** The finish page's texts and icons per task type (TaskDetailActivity). */
public class TaskCompleteViewModel extends AndroidViewModel {

    public TaskCompleteViewModel(@NonNull Application application) {
        super(application);
    }

    /** An extra entry to put first in the finish page's task list: none besides TaskLauncher's. */
    public TaskInfoBean createTaskInfo(int taskType) {
        return null;
    }

    public int getIconResId(int taskType) {
        TaskInfoBean task = TaskLauncher.findTask(taskType);
        return task != null ? task.getTask_icon() : R.drawable.ic_task_done;
    }

    public String getCompleteMessage(int taskType) {
        return getApplication().getString(R.string.task_complete_message);
    }
}
