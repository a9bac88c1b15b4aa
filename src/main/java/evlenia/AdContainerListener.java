/*
 * Re-declares onChanged from AdContainerCallback, taking an AdContainer2 and a boolean state.
 */
package evlenia;

public interface AdContainerListener extends AdContainerCallback {
    @Override
    void onChanged(AdContainer2 container, boolean state);
}
