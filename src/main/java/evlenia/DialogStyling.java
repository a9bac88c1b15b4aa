package evlenia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/** How the upgrade dialog looks: its icon (the app's) and a hook on its content view (none here). */
public class DialogStyling {
    public static final DialogStyling holder = new DialogStyling();
    public final Helper helper = new Helper();

    public static class Helper {
        public Drawable getIcon(Context context) {
            return context.getApplicationInfo().loadIcon(context.getPackageManager());
        }

        public void attachView(View content) {
        }
    }
}
