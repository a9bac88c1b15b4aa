/*
 * Holds one mutable TargetObject reference that is public and can be replaced through setTarget.
 */
package evlenia;

public class TargetHolder {
    public TargetObject target;

    public void setTarget(TargetObject target) {
        this.target = target;
    }
}
