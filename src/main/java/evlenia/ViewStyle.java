/*
 * Mutable view style holding a corner radius, stroke width, stroke color and a stroke on/off
 * switch; each setter returns this so calls can chain.
 */
package evlenia;

import java.util.List;

public class ViewStyle extends BaseStyle {



    /**
     * Defaults are radius 10 and stroke width 1, with the stroke off until setOpenStroke(true) is
     * called.
     */
    public int radius = 10;
    public int strokeW = 1;
    public int strokeColor = -7829368;
    public boolean openStroke = false;


    /**
     * Stores the given list in the inherited entries field as the same reference, without copying
     * it.
     */
    public ViewStyle(List<SliceStyle> entries) {
        this.entries = entries;
    }


    public ViewStyle setOpenStroke(boolean openStroke) {
        this.openStroke = openStroke;
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public ViewStyle setRadius(int radius) {
        this.radius = radius;
        return this;
    }


    public int getRadius() {
        return radius;
    }

    public int getStrokeW() {
        return strokeW;
    }

    public boolean isOpenStroke() {
        return openStroke;
    }

    public ViewStyle setStrokeW(int strokeW) {
        this.strokeW = strokeW;
        return this;
    }

    public ViewStyle setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

}
