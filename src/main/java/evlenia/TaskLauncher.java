package evlenia;

import android.content.Context;
import android.content.Intent;

import com.manage.file.db.bean.TaskInfoBean;
import com.peltalio.browser.R;

import java.util.ArrayList;
import java.util.List;

import renvavik.PinnableWidgetProvider;

/**
 * Opens a cleaner task by its type (1 junk scan, 2 running apps, 3 battery, 5 clear browser data,
 * 18 network speed, 16 the pinned widget), keeps the task list the finish page offers and the
 * time each task was last done, and the start times and hooks the task screens share.
 */
public final class TaskLauncher {

    public static long launchTime;
    public static long interstitialStartTime;
    public static long startTime;
    public static long lastLaunchTime;
    public static TaskChangeListener taskChangeListener;
    public static Callback callback;
    public static RefreshCallback refreshCallback;

    public static final List<TaskInfoBean> tasks = new ArrayList<>();

    static {
        tasks.add(new TaskInfoBean(1, R.drawable.ic_task_1, R.string.task_name_1, R.string.task_complete_title_1, R.string.task_state_tip_1, R.string.task_start_tip, R.string.task_complete_tip_1));
        tasks.add(new TaskInfoBean(2, R.drawable.ic_task_2, R.string.task_name_2, R.string.task_complete_title_2, R.string.task_state_tip_2, R.string.task_start_tip, R.string.task_complete_tip_2));
        tasks.add(new TaskInfoBean(3, R.drawable.ic_task_3, R.string.task_name_3, R.string.task_complete_title_3, R.string.task_state_tip_3, R.string.task_start_tip, R.string.task_complete_tip_3));
    }

    public interface Callback {
        void onStateChanged(int state);
    }

    public interface TaskChangeListener {
        void onTaskChanged(int state);
    }

    public interface RefreshCallback {
        void onRefresh();
    }

    public static void setRefreshCallback(RefreshCallback callback) {
        refreshCallback = callback;
    }

    /** The task's screen, by name (the screens themselves call back into this class). */
    public static String screenOf(int type) {
        switch (type) {
            case 1: return "renvavik.TrashScanActivity";
            case 2: return "renvavik.RunningAppsActivity";
            case 3: return "renvavik.BatteryParticularsActivity";
            case 5: return "renvavik.ClearDataActivity";
            case 18: return "renvavik.NetworkSpeedActivity";
            default: return null;
        }
    }

    public static void launchTask(Context context, int type) {
        if (type == 16) {
            PinnableWidgetProvider.requestPin(context);
            return;
        }
        String screen = screenOf(type);
        if (context == null || screen == null) return;
        Intent intent = new Intent().setClassName(context, screen);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static TaskInfoBean findTask(int type) {
        for (TaskInfoBean task : tasks) {
            if (task.getTask_id() == type) return task;
        }
        return null;
    }

    public static List<TaskInfoBean> getTaskList() {
        return tasks;
    }

    /** Marks the task done now. */
    public static void recordTask(Context context, int type) {
        Prefs.putValue(context, "task_done_" + type, System.currentTimeMillis());
    }

    /** The result page registers the task it offers. */
    public static void registerTask(Context context, int type) {
        Prefs.putValue(context, "task_offered_" + type, System.currentTimeMillis());
    }

    /** The next task to offer after a finish page: the first not done in the last day, or -1. */
    public static int getClaimGold(Context context) {
        long now = System.currentTimeMillis();
        for (int type : new int[]{1, 2, 3, 5}) {
            if (now - Prefs.getLong(context, "task_done_" + type, 0L) > 24 * 3600 * 1000L) return type;
        }
        return -1;
    }

    public static void recordTaskEnd(String event, String value) {
        Analytics.logPair(event, value);
    }

    public static void report(String event, String value) {
        Analytics.logPair(event, value);
    }
}
