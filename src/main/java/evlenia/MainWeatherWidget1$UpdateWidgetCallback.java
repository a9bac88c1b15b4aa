/*
 * Callback with the same behavior as InstanceUpdateCallback: it captures an AppWidgetManager and a
 * widget id and pushes the RemoteViews it is given to that widget. onUpdate creates one for each
 * id the system passes, using the manager supplied with that update instead of one looked up from
 * a Context.
 */
package evlenia;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class MainWeatherWidget1$UpdateWidgetCallback extends Lambda implements Function1 {
    public final AppWidgetManager $appWidgetManager;
    public final int $appWidgetId;

    public MainWeatherWidget1$UpdateWidgetCallback(AppWidgetManager appWidgetManager, int i) {
        super(1);
        this.$appWidgetManager = appWidgetManager;
        this.$appWidgetId = i;
    }

    public final void invoke(@NotNull RemoteViews remoteViews) {
        this.$appWidgetManager.updateAppWidget(this.$appWidgetId, remoteViews);
    }

    /**
     * Generic bridge that casts to RemoteViews and returns the Unit unit value.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((RemoteViews) obj);
        return Unit.INSTANCE;
    }
}
