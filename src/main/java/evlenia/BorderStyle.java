/*
 * Holds the mutable style of a border: start and end colors, stroke width, corner radius, and
 * enabled and visible flags. Each setter returns the same object so calls can be chained.
 */
package evlenia;

public class BorderStyle {
    /**
     * Start and end colors begin with the same value, so both ends match until one of them is set.
     */
    public int startColor = 0xFFFFFF00; // Default to Yellow
    public int endColor = 0xFFFFFF00;   // Default to Yellow
    public float strokeWidth = 1f;
    public boolean enabled = true;
    public boolean visible = true;

    public float cornerRadius = 3f;

    /**
     * Setters store values exactly as given with no range checks; a negative stroke width or
     * radius, for example, is kept as is.
     */
    public BorderStyle setStartColor(int startColor) {
        this.startColor = startColor;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public BorderStyle setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public int getEndColor() {
        return endColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public BorderStyle setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public int getStartColor() {
        return startColor;
    }

    public BorderStyle setEndColor(int endColor) {
        this.endColor = endColor;
        return this;
    }

    public BorderStyle setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public BorderStyle setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }
}
