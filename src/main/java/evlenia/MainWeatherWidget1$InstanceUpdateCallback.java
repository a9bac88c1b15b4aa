/*
 * One-argument callback that captures an AppWidgetManager and a widget id and pushes each
 * RemoteViews it receives to that one widget. MainWeatherWidget1.onReceive builds it for the id
 * taken from a tap broadcast, and RemoteViewsBuilder calls it once the views are ready.
 */
package evlenia;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class MainWeatherWidget1$InstanceUpdateCallback extends Lambda implements Function1 {
    public final AppWidgetManager $instance;
    public final int $appWidgetId;

    public MainWeatherWidget1$InstanceUpdateCallback(AppWidgetManager appWidgetManager, int i) {
        super(1);
        this.$instance = appWidgetManager;
        this.$appWidgetId = i;
    }

    public final void invoke(@NotNull RemoteViews remoteViews) {
        this.$instance.updateAppWidget(this.$appWidgetId, remoteViews);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((RemoteViews) obj);
        return Unit.INSTANCE;
    }
}
