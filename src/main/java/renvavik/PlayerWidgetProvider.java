package renvavik;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import evlenia.AppConfig;
import evlenia.Prefs;
import com.peltalio.browser.R;
import evlenia.ScanManager2;
import evlenia.StringDecoder;

public class PlayerWidgetProvider extends AppWidgetProvider {

    public static final String className = PlayerWidgetProvider.class.getSimpleName();

    @Override
    public void onEnabled(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName widgetComponent = new ComponentName(context, PlayerWidgetProvider.class);
        int[] widgetIds = appWidgetManager.getAppWidgetIds(widgetComponent);
        if (widgetIds.length > 0) {
            for (int appWidgetId : widgetIds) {
                Prefs.putValue(context, StringDecoder.decode((new byte[]{}), (new byte[]{})), appWidgetId);
            }
        }
    }

    @Override
    public void onDisabled(Context context) {
        Prefs.putValue(context, StringDecoder.decode((new byte[]{}), (new byte[]{})), -1);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Loop through each widget and update them
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.rbtrtt);

        long lastScanMs = (long) Prefs.getValue(context,
                StringDecoder.decode((new byte[]{}), (new byte[]{})),
                System.currentTimeMillis() - 30 * 60 * 1000L);

        // Show the percentage only if the last scan is more than three minutes old
        if (System.currentTimeMillis() - lastScanMs > 3 * 60 * 1000L) {
            int percent = ScanManager2.getInstance().getUsagePercent();
            if (percent > 50) {
                views.setViewVisibility(R.id.wo, View.VISIBLE);
                views.setViewVisibility(R.id.oorsbrbw, View.GONE);
                views.setProgressBar(R.id.wo,
                        100,
                        percent,
                        false);
            } else {
                views.setViewVisibility(R.id.wo, View.GONE);
                views.setViewVisibility(R.id.oorsbrbw, View.VISIBLE);
                views.setProgressBar(R.id.oorsbrbw,
                        100,
                        percent,
                        false);
            }
            views.setViewVisibility(R.id.besbwrurw, View.GONE);
            views.setViewVisibility(R.id.rrrro, View.VISIBLE);
            views.setTextViewText(R.id.rrrro, percent + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        } else {
            views.setViewVisibility(R.id.besbwrurw, View.VISIBLE);
            views.setViewVisibility(R.id.rrrro, View.GONE);
            views.setViewVisibility(R.id.wo, View.GONE);
            views.setViewVisibility(R.id.oorsbrbw, View.GONE);
        }

        Intent activityIntent;
        if (AppConfig.getInstance().activityClass == null) {
            activityIntent = new Intent(context, RunningAppsActivity.class);
        } else {
            activityIntent = new Intent(context, AppConfig.getInstance().activityClass);
        }
        activityIntent.putExtra(StringDecoder.decode((new byte[]{}), (new byte[]{})), 2);
        activityIntent.putExtra(StringDecoder.decode((new byte[]{}), (new byte[]{})), true);
        activityIntent.putExtra(StringDecoder.decode((new byte[]{}), (new byte[]{})), true);
        PendingIntent activityPendingIntent = PendingIntent.getActivity(
                context, 101, activityIntent, getPendingFlags());

        views.setOnClickPendingIntent(R.id.rew, activityPendingIntent);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        int lastAppWidgetId = (int) Prefs.getValue(context,
                StringDecoder.decode((new byte[]{}), (new byte[]{})), -1);
        if (StringDecoder.decode((new byte[]{}), (new byte[]{})).equals(action)) {
            if (lastAppWidgetId != -1) {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                updateWidget(context, appWidgetManager, lastAppWidgetId);
            }
        }
    }

    public static int getPendingFlags() {
        return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    }
}
