package evlenia;

import android.content.Context;
import android.view.View;

/** Base of the line chart's renderers (MarkerRenderer): the context and chart view they draw for; init() makes their paints. */
public abstract class BaseRenderer {
    public final Context context;
    public final View view;

    public BaseRenderer(Context context, View view) {
        this.context = context;
        this.view = view;
        init();
    }

    public void init() {
    }
}
