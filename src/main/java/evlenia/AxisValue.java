/*
 * Mutable holder for one axis entry: a text label, an x and y point and a visibility flag, read
 * and written through plain getters and setters.
 */
package evlenia;

public class AxisValue {
    public String label;
    public float pointX;
    public float pointY;
    /**
     * New values are visible until setVisible(false) is called.
     */
    public boolean visible = true;

    public AxisValue() {
    }

    public AxisValue(String label) {
        this.label = label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPointX(float pointX) {
        this.pointX = pointX;
    }

    public void setPointY(float pointY) {
        this.pointY = pointY;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getLabel() {
        return label;
    }

    public float getPointX() {
        return pointX;
    }

    public float getPointY() {
        return pointY;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public String toString() {
        // The visible flag is left out of this text.
        return "AxisValue{" +
                "label='" + label + '\'' +
                ", pointX=" + pointX +
                ", pointY=" + pointY +
                '}';
    }
}
