/*
 * Looks up a fixed set of child views of a forecast layout using resource ids held in a
 * ViewConfig, and stores them in public fields together with the config's text and scale type.
 * getViews then returns seven of those views in a map keyed by strings built with
 * BytesUtils.toText.
 */
package evlenia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class ForecastViews {
    public static final String TAG = BytesUtils.toText(
        new byte[] {}, new byte[] {});

    public static final boolean DEBUG = false;

    public View rootView = null;
    public TextView titleView = null;
    public TextView subtitleView = null;
    public TextView valueView = null;
    public TextView descriptionView = null;
    public ImageView iconView = null;
    public ViewGroup container = null;

    public String text = null;
    public GraphView graphView = null;
    public ImageView imageView = null;
    
    /**
     * Default that is kept when bind fails before it copies config.scaleType.
     */
    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    
    public static ForecastViews bind(View view, ViewConfig config) {
        ForecastViews views = new ForecastViews();
        views.rootView = view;
        
        // A missing id only leaves a field null, since findViewById returns null. A view of the
        // wrong type throws ClassCastException instead, which is swallowed here, so fields
        // assigned before the failure keep their views and all later ones keep their defaults.
        try {
            views.titleView = view.findViewById(config.titleId);
            views.subtitleView = view.findViewById(config.height);
            views.valueView = view.findViewById(config.valueId);
            views.descriptionView = view.findViewById(config.descriptionId);
            views.iconView = view.findViewById(config.iconId);
            views.container = view.findViewById(config.columns);
            views.text = config.text;
            views.graphView = view.findViewById(config.elevation);
            views.imageView = view.findViewById(config.gravity);
            views.scaleType = config.scaleType;
        } catch (ClassCastException e) {
        }
        
        return views;
    }
    
    public Map<String, View> getViews() {
        // If two of the generated keys compare equal, the later put replaces the earlier view in
        // the map.
        Map<String, View> views = new HashMap<>();
        views.put(BytesUtils.toText(
            new byte[] {}, new byte[] {}), titleView);
        views.put(BytesUtils.toText(
            new byte[] {}, new byte[] {}), subtitleView);
        views.put(BytesUtils.toText(
            new byte[] {}, new byte[] {}), descriptionView);
        views.put(BytesUtils.toText(
            new byte[] {}, new byte[] {}), iconView);
        views.put(BytesUtils.toText(
            new byte[] {}, new byte[] {}), imageView);
        views.put(BytesUtils.toText(
            new byte[] {}, new byte[] {}), container);
        views.put(BytesUtils.toText(
            new byte[] {}, new byte[] {}), graphView);
        return views;
    }
}
