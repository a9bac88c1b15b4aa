/*
 * Stand-in for the ad SDK's native view binder: the ids of the views a native ad is bound to in
 * the publisher's layout, as the ad's view holder reads them.
 */
package evlenia;

import android.view.View;
import android.widget.ImageView;

public class ViewConfig {
    public View overlayView;
    public int titleId;
    public int height;
    public int valueId;
    public int descriptionId;
    public int iconId;
    public int actionId;
    public int columns;
    public int elevation;
    public int gravity;
    public String text;
    public ImageView.ScaleType scaleType;
}
