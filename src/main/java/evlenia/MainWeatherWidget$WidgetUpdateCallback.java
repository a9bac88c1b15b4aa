/*
 * One-argument callback used by onUpdate that pushes a built RemoteViews to its captured widget id
 * through AppWidgetManager.updateAppWidget.
 */
package evlenia;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MainWeatherWidget$WidgetUpdateCallback extends Lambda implements Function1 {

    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;

    public MainWeatherWidget$WidgetUpdateCallback(AppWidgetManager appWidgetManager, int appWidgetId) {
        super(1);
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
    }

    public final void invoke(@NotNull RemoteViews rv) {
        appWidgetManager.updateAppWidget(this.appWidgetId, rv);
    }

    @Override
    public Object invoke(Object argument) {
        invoke((RemoteViews) argument);
        return Unit.INSTANCE;
    }
}
