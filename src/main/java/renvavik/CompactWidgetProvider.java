/*
 * Runs a home-screen widget that has one settings button and an indicator view. Its visibility
 * follows IntentChecker.canHandleIntent. onUpdate rebuilds each instance through updateWidget. The
 * framework calls onEnabled when the first instance is placed and onDisabled when the last is
 * removed; they write true and false to Prefs and notify an optional static listener. requestPin
 * asks the launcher to pin the widget, only on Android O and later.
 */
package renvavik;

import com.peltalio.browser.R;
import evlenia.AppEnvironment;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import evlenia.AppConfig;
import evlenia.IntentChecker;
import evlenia.Prefs;
import evlenia.StringDecoder;

public class CompactWidgetProvider extends AppWidgetProvider {

    public static final String TAG = CompactWidgetProvider.class.getSimpleName();

    /**
     * Static, so it is shared by every provider instance the framework creates; it stays set until
     * clearListener or another setListener call replaces it.
     */
    public static SuccessListener listener;

    public static void requestPin(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = context.getSystemService(AppWidgetManager.class);
            ComponentName myProvider = new ComponentName(context, CompactWidgetProvider.class);

            // On launchers without pin support nothing happens, and the caller gets no signal.
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                // The callback wraps an empty Intent with request code 0; FLAG_IMMUTABLE lets the
                // launcher send it but not fill it in.
                PendingIntent successCallback = PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
                appWidgetManager.requestPinAppWidget(myProvider, null, successCallback);
            }
        }
    }

    @Override
    public void onEnabled(Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName widgetComponent = new ComponentName(context, CompactWidgetProvider.class);

        int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
        if (widgetIds.length > 0) {
            for (int appWidgetId : widgetIds) {
            }
        }

        // Reached only when the first instance of this widget appears, so a listener set later for
        // a second instance is not called from here.
        if (listener != null) {
            listener.onSuccess();
        }

        Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // An empty id array leaves every widget unchanged.
        for (int widgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }

    @SuppressLint("RemoteViewLayout")
    public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        // A new RemoteViews is built on each call, so every update replaces the whole widget state
        // rather than patching it.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.compactWidget);

        if (IntentChecker.canHandleIntent(context)) {
            remoteViews.setViewVisibility(R.id.handlerIndicator, View.VISIBLE);
        } else {
            // GONE also frees the indicator's layout space, unlike INVISIBLE.
            remoteViews.setViewVisibility(R.id.handlerIndicator, View.GONE);
        }

        Intent settings;
        // With a configured fallbackClass the button opens that activity explicitly; otherwise an
        // implicit intent is built from a decoded action and three decoded categories.
        if (AppConfig.getInstance().fallbackClass != null) {
            settings = new Intent(context, AppConfig.getInstance().fallbackClass);
        } else {
            settings = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            settings.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
            settings.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
            settings.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        settings.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // Request code 0 with a component or action that is the same for every instance means all
        // widget ids share one PendingIntent; FLAG_UPDATE_CURRENT refreshes its extras on each
        // call.
        PendingIntent settingsPi = PendingIntent.getActivity(context, 0, settings, pendingIntentFlags());

        remoteViews.setOnClickPendingIntent(R.id.compactSettingsButton, settingsPi);

        appWidgetManager.updateAppWidget(widgetId, remoteViews);
    }

    @Override
    public void onDisabled(Context context) {
        Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public final int pendingIntentFlags() {
        return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    }

    public static void clearListener() {
        listener = null;
    }

    public static void setListener(SuccessListener listener) {
        CompactWidgetProvider.listener = listener;
    }

    /**
     * Uses the application Context from AppEnvironment, so it needs no Context argument; the
     * default false is returned when nothing has been stored.
     */
    public static boolean isEnabled() {
        Boolean enabled = (Boolean) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        return enabled;
    }

    public interface SuccessListener {
        void onSuccess();
    }
}
