/*
 * Holds a list of FormatRecord entries plus circle appearance settings: visibility, z-index,
 * width, color, alpha, radius and scale. copy builds a new instance from per-entry copies and then
 * calls copyTo, which copies the base state before the seven circle fields.
 */
package evlenia;

import java.util.ArrayList;
import java.util.List;

public class CircleOptions extends DataSet<FormatRecord> implements CircleAppearance
{
    public boolean visible;
    public int zIndex;
    public float width;
    public int color;
    public int alpha;
    public float radius;
    public float scale;
    
    /**
     * Starts hidden with z-index -1, width 3, radius 4 and scale 2; color and alpha start at fixed
     * integer defaults.
     */
    public CircleOptions(final List<FormatRecord> bounds, final String link) {
        super(bounds, link);
        this.visible = false;
        this.zIndex = -1;
        this.color = 1122867;
        this.alpha = 76;
        this.width = 3.0f;
        this.radius = 4.0f;
        this.scale = 2.0f;
    }
    
    /**
     * Overwrites the target's base state through copyBaseTo, then all seven circle fields.
     */
    public void copyTo(final CircleOptions o) {
        super.copyBaseTo(o);
        o.visible = this.visible;
        o.zIndex = this.zIndex;
        o.width = this.width;
        o.radius = this.radius;
        o.alpha = this.alpha;
        o.color = this.color;
        o.scale = this.scale;
    }
    
    @Override
    public DataSet<FormatRecord> copy() {
        // Entries are copied one by one through FormatRecord.copy into a fresh list rather than
        // sharing this set's list.
        final List<FormatRecord> r = (List<FormatRecord>)new ArrayList();
        for (int i = 0; i < this.entries.size(); ++i) {
            r.add(this.entries.get(i).copy());
        }
        // The new set takes the same label; copyTo then overwrites the constructor defaults with
        // this set's values.
        final CircleOptions f = new CircleOptions((List)r, this.getLabel());
        this.copyTo(f);
        return (DataSet<FormatRecord>)f;
    }
    
    public void setRadius(final float r) {
        this.radius = r;
    }
    
    @Override
    public int getAlpha() {
        return this.alpha;
    }
    
    public void setAlpha(final int a) {
        this.alpha = a;
    }
    
    public void setWidth(final float w) {
        this.width = w;
    }
    
    @Override
    public float getScale() {
        return this.scale;
    }
    
    public void setZIndex(final int i) {
        this.zIndex = i;
    }
    
    @Override
    public int getZIndex() {
        return this.zIndex;
    }
    
    @Override
    public float getRadius() {
        return this.radius;
    }
    
    @Override
    public int getColor() {
        return this.color;
    }
    
    @Override
    public void setVisible(final boolean v) {
        this.visible = v;
    }
    
    public void setScale(final float n) {
        this.scale = n;
    }
    
    @Override
    public float getWidth() {
        return this.width;
    }
    
    @Override
    public boolean isVisible() {
        return this.visible;
    }
    
    public void setColor(final int a) {
        this.color = a;
    }
}
