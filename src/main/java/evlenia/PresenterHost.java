/*
 * Holds a presenter for an activity-bound component. attachPresenter stores it before calling the
 * subclass hook, and detachPresenter clears it.
 */
package evlenia;

import android.app.Activity;

public abstract class PresenterHost extends BaseComponent {
    public volatile Presenter presenter;
    public final void attachPresenter(Activity activity, Presenter presenter) {
        this.presenter = presenter;
        onActivityAttached(activity);
    }
    public abstract void onActivityAttached(Activity activity);
    public void detachPresenter() {
        this.presenter = null;
    }

    @Override
    public String getTag() {
        return BytesUtils.toText(new byte[]{-119},
                new byte[]{-64, 87});}
}
