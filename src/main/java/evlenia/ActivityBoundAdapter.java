/*
 * Binds an adapter to an activity and an event listener, which detach later clears.
 */
package evlenia;

import android.app.Activity;

public abstract class ActivityBoundAdapter extends AdapterBase {

    public volatile AdEventListener2 listener;

    @Override
    public String getKey() {
        return CachedToString.setToString(new byte[]{98}, new byte[]{});
    }

    public abstract void onAttach(Activity activity);

    public void detach() {
        listener = null;
    }

    public final void attach(Activity activity, AdEventListener2 listener) {
        // Set before onAttach so the subclass hook already sees the new listener.
        this.listener = listener;
        onAttach(activity);
    }
}
