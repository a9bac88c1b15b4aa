/*
 * Carries the drawing settings for one series of timeline points: stroke width and style,
 * smoothing, visibility, line and fill colors, fill and dash flags, padding, offset and a Path.
 * These sit on top of the point list and length that PointSeries keeps. Most setters store the
 * value without checks and return this, so settings can be chained after construction.
 */
package evlenia;

import android.graphics.Path;

import java.util.List;

public class LineStyle extends PointSeries {
    public float strokeWidth = 1.0F;

    public boolean smooth = true;

    public boolean visible = true;

    public int lineColor = -256;

    public int fillColor = -65536;

    public boolean filled;

    public int strokeStyle = 1;

    public boolean dashed;

    public int padding = 0;

    public int offset = 0;

    /**
     * Each instance starts with its own empty Path. setPath replaces the reference with the
     * caller's object and does not copy it.
     */
    public Path path = new Path();

    /**
     * Keeps the caller's list by reference, so later changes to that list show up in this style's
     * points.
     */
    public LineStyle(List<TimelineEntry> points) {
        this.points = points;
    }

    public boolean isFilled() {
        return this.filled;
    }

    public LineStyle setSmooth(boolean smooth) {
        this.smooth = smooth;
        return this;
    }

    public LineStyle setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public int getOffset() {
        return this.offset;
    }

    public LineStyle setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public boolean isSmooth() {
        return this.smooth;
    }

    public int getPadding() {
        return this.padding;
    }

    /**
     * Swaps the reference as the constructor does, so the old list is dropped and the new one is
     * shared with the caller.
     */
    @Override
    public LineStyle setPoints(List<TimelineEntry> points) {
        this.points = points;
        return this;
    }

    public LineStyle setDashed(boolean dashed) {
        this.dashed = dashed;
        return this;
    }

    @Override
    public List<TimelineEntry> getPoints() {
        return this.points;
    }

    public LineStyle setStrokeStyle(int strokeStyle) {
        this.strokeStyle = strokeStyle;
        return this;
    }

    public boolean isDashed() {
        return this.dashed;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public LineStyle setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    public int getLineColor() {
        return this.lineColor;
    }

    public LineStyle setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    /**
     * Returns the inherited length field as it stands. Nothing in this class computes or updates
     * it.
     */
    @Override
    public float getLength() {
        return this.length;
    }

    public Path getPath() {
        return this.path;
    }

    public LineStyle setFilled(boolean filled) {
        this.filled = filled;
        return this;
    }

    /**
     * Widens the stored int to float on return, so a stored 1 comes back as 1.0F, while
     * setStrokeStyle takes an int.
     */
    public float getStrokeStyle() {
        return this.strokeStyle;
    }

    public LineStyle setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it can't be used in a call chain.
     */
    public void setPath(Path path) {
        this.path = path;
    }

    public LineStyle setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public int getFillColor() {
        return this.fillColor;
    }
}
