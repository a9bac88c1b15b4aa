/*
 * Plain holder for a named line style: its width, dash offset, dash path effect and color are
 * either all set by the full constructor or left at the field defaults.
 */
package evlenia;

import android.graphics.DashPathEffect;

public class StrokeStyle {

    public String name;

    public Styles.LineStyle style = Styles.LineStyle.DEFAULT;

    /**
     * Width and dash offset default to NaN, and any comparison with NaN is false, so a check such
     * as width > 0 fails for a style built without arguments.
     */
    public float strokeWidth = java.lang.Float.NaN;

    public float dashOffset = java.lang.Float.NaN;

    public DashPathEffect pathEffect = null;

    public int color = 0x112233;

    public StrokeStyle (String name, Styles.LineStyle style, float width, float offset, DashPathEffect pathEffect, int color) {
        this.name = name;
        this.style = style;
        this.strokeWidth = width;
        this.dashOffset = offset;
        this.pathEffect = pathEffect;
        this.color = color;
    }

    public StrokeStyle () {
    }
}
