package evlenia;

import android.view.View;
import android.widget.ImageView;

import java.util.Map;

/**
 * The view ids and target view that a native ad is bound into (ImageRequest builds it).
 */
public class ViewHolder {
    public int cachedHash;
    public int cornerRadius;
    public int height;
    public int paddingLeft;
    public int rotation;
    public int gravity;
    public int width;
    public int paddingTop;
    public int columns;
    public Map extras;
    public View anchorView;
    public String url;
    public int elevation;
    public ImageView.ScaleType scaleType;
}
