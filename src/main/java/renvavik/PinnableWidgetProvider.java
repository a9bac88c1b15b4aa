/*
 * Runs a four-button widget with a status icon and status text. updateWidget refreshes
 * ScanManager2, picks active or idle styling from a stored timestamp and the active count, and
 * binds each button to an activity chosen from AppConfig. Widgets are redrawn by onUpdate, and by
 * onReceive when an incoming action matches a decoded string. notifyIfEnabled sends an app-only
 * broadcast, but only while a Prefs flag is true. onEnabled and onDisabled log analytics and write
 * that flag. Where pinning is unavailable, requestPin shows a toast and a rating dialog instead.
 */
package renvavik;

import com.peltalio.browser.R;
import evlenia.AppEnvironment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import evlenia.AppConfig;
import evlenia.ScanManager2;
import evlenia.Analytics;
import evlenia.NotifyManager;
import evlenia.Prefs;
import evlenia.RatingDialog;
import evlenia.StringDecoder;
import evlenia.ToastUtil;

public class PinnableWidgetProvider extends AppWidgetProvider {

    public static final String TAG = PinnableWidgetProvider.class.getSimpleName();

    public static SuccessListener listener;

    /**
     * The pin request passes no extras and no success callback, so setListener/onEnabled is the
     * only signal that pinning worked.
     */
    public static void requestPin(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = context.getSystemService(AppWidgetManager.class);
            ComponentName myProvider = new ComponentName(context, PinnableWidgetProvider.class);

            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                appWidgetManager.requestPinAppWidget(myProvider, null, null);
            } else {
                showRatingDialog(context);
            }
        } else {
            showRatingDialog(context);
        }
    }

    /**
     * The toast is always shown; the dialog needs a support FragmentManager, so it appears only
     * for FragmentActivity contexts.
     */
    public static void showRatingDialog(Context context) {
        ToastUtil.show(R.string.rateText);
        if (context instanceof FragmentActivity) {
            new RatingDialog().show(((FragmentActivity) context).getSupportFragmentManager());
        }
    }

    public static void notifyIfEnabled(@NonNull Context context) {
        // When the key is absent the default false applies and no broadcast is sent.
        Boolean enabled = (Boolean) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (!enabled) return;
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void onDisabled(Context context) {
        Analytics.logTripleM(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public void onEnabled(Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName widgetComponent = new ComponentName(context, PinnableWidgetProvider.class);

        int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
        if (widgetIds.length > 0) {
            for (int appWidgetId : widgetIds) {
            }
        }

        if (listener != null) {
            listener.onSuccess();
        }

        Analytics.logTripleM(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive runs first so standard widget broadcasts still reach onUpdate, onEnabled
        // and onDisabled.
        super.onReceive(context, intent);
        String action = intent.getAction();

        // Calling equals on the decoded constant, not on action, keeps a null action from
        // throwing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            ComponentName widgetComponent = new ComponentName(context, PinnableWidgetProvider.class);

            int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
            if (widgetIds.length > 0) {
                for (int appWidgetId : widgetIds) {
                    updateWidget(context, AppWidgetManager.getInstance(context), appWidgetId);
                }
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }

    @SuppressLint("RemoteViewLayout")
    public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.pinnableWidget);

        // refresh is called before getActiveCount is read below.
        ScanManager2.getInstance().refresh();
        long lastRunAt = System.currentTimeMillis();
        // Missing value defaults to now minus 240000 ms, a gap of 240 s, so a widget with no
        // stored time can show active at once; a value stored 100 s ago gives 100000 < 180000 and
        // stays idle whatever the count.
        long prevRunAt = (Long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), lastRunAt - 240000L);
        // Active look once the stored time is at least 180 s old and the count is positive
        if ((lastRunAt - prevRunAt) >= 180000L && ScanManager2.getInstance().getActiveCount() > 0) {
            remoteViews.setImageViewResource(R.id.statusIcon, R.drawable.activeStatusIcon);
            remoteViews.setTextColor(R.id.statusText, Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            remoteViews.setImageViewResource(R.id.statusIcon, R.drawable.idleStatusIcon);
            remoteViews.setTextColor(R.id.statusText, Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        // This flag picks the target for all three action buttons: fallbackClass with a numbered
        // extra, or else activityClass with that extra, or else a dedicated activity that gets no
        // number.
        boolean standaloneIntent = AppConfig.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent booster;
        if (standaloneIntent) {
            booster = new Intent(context, AppConfig.getInstance().fallbackClass);
            // The number 1 marks the booster button, as 2 and 3 mark run and autoRun, so one
            // target class can tell the three apart.
            booster.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            booster.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } else {
            if (AppConfig.getInstance().activityClass == null) {
                booster = new Intent(context, TrashScanActivity.class);
            } else {
                booster = new Intent(context, AppConfig.getInstance().activityClass);
                booster.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            }
        }

        // These three extras are added in every branch, including the dedicated-activity one.
        booster.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        booster.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        booster.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (!(context instanceof Activity)) {
            // setFlags replaces any flags rather than adding to them; the intent has none set
            // before this.
            booster.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // PendingIntents differing only in extras are treated as the same, so each of the four
        // takes its request code from nextRequestCode; with equal codes, FLAG_UPDATE_CURRENT would
        // let the last intent's extras overwrite the others.
        PendingIntent boosterPi = PendingIntent.getActivity(context, NotifyManager.getInstance().nextRequestCode(), booster, pendingIntentFlags());
        Intent run;
        if (standaloneIntent) {
            run = new Intent(context, AppConfig.getInstance().fallbackClass);
            run.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            run.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } else {
            if (AppConfig.getInstance().activityClass == null) {
                run = new Intent(context, RunningAppsActivity.class);
            } else {
                run = new Intent(context, AppConfig.getInstance().activityClass);
                run.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            }
        }

        run.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        run.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        run.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (!(context instanceof Activity)) {
            run.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        PendingIntent runPi = PendingIntent.getActivity(context, NotifyManager.getInstance().nextRequestCode(), run, pendingIntentFlags());
        Intent autoRun;
        if (standaloneIntent) {
            autoRun = new Intent(context, AppConfig.getInstance().fallbackClass);
            autoRun.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            autoRun.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } else {
            if (AppConfig.getInstance().activityClass == null) {
                autoRun = new Intent(context, BatteryParticularsActivity.class);
            } else {
                autoRun = new Intent(context, AppConfig.getInstance().activityClass);
                autoRun.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            }
        }

        autoRun.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        autoRun.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        autoRun.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (!(context instanceof Activity)) {
            autoRun.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        PendingIntent autoRunPi = PendingIntent.getActivity(context, NotifyManager.getInstance().nextRequestCode(), autoRun, pendingIntentFlags());
        Intent settings;
        // The settings target depends only on whether fallbackClass is set, not on the standalone
        // flag used for the other three buttons.
        if (AppConfig.getInstance().fallbackClass != null) {
            settings = new Intent(context, AppConfig.getInstance().fallbackClass);
        } else {
            settings = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            settings.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
            settings.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
            settings.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        settings.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        if (!(context instanceof Activity)) {
            settings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        PendingIntent settingsPi = PendingIntent.getActivity(context, NotifyManager.getInstance().nextRequestCode(), settings, pendingIntentFlags());

        // All four click targets are bound before the single updateAppWidget call that pushes the
        // whole layout.
        remoteViews.setOnClickPendingIntent(R.id.boosterButton, boosterPi);
        remoteViews.setOnClickPendingIntent(R.id.runButton, runPi);
        remoteViews.setOnClickPendingIntent(R.id.autoRunButton, autoRunPi);
        remoteViews.setOnClickPendingIntent(R.id.settingsButton, settingsPi);
        appWidgetManager.updateAppWidget(widgetId, remoteViews);
    }

    public final int pendingIntentFlags() {
        return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    }

    public static void clearListener() {
        listener = null;
    }

    public static void setListener(SuccessListener listener) {
        PinnableWidgetProvider.listener = listener;
    }

    /**
     * Reads from the application Context, so it works before any widget callback has run; absent
     * key yields false.
     */
    public static boolean isEnabled() {
        Boolean enabled = (Boolean) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        return enabled;
    }

    public interface SuccessListener {
        void onSuccess();
    }
}
