/*
 * Extends the ad callback contract, only renaming setVisible's parameter to visible.
 */
package evlenia;

public interface AdVisibilityListener extends AdListener3 {
    @Override
    void setVisible(boolean visible);
}
