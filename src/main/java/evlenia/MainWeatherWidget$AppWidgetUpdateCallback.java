/*
 * One-argument callback that posts a finished RemoteViews to the captured widget id through
 * AppWidgetManager.updateAppWidget.
 */
package evlenia;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MainWeatherWidget$AppWidgetUpdateCallback extends Lambda implements Function1 {
    public final AppWidgetManager $instance;
    public final int $appWidgetId;

    public MainWeatherWidget$AppWidgetUpdateCallback(AppWidgetManager appWidgetManager, int appWidgetId) {
        super(1);
        this.$instance = appWidgetManager;
        this.$appWidgetId = appWidgetId;
    }

    public final void invoke(@NotNull RemoteViews remoteViews) {
        this.$instance.updateAppWidget(this.$appWidgetId, remoteViews);
    }

    @Override
    public Object invoke(Object argument) {
        invoke((RemoteViews) argument);
        return Unit.INSTANCE;
    }
}
