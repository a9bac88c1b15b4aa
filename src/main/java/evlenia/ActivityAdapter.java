/*
 * Base for ad adapters bound to an Activity: attach stores the listener before calling the
 * subclass hook onAttach, so the hook can already use it; detach only clears the listener, and the
 * slot index is set separately.
 */
package evlenia;

import android.app.Activity;

public abstract class ActivityAdapter extends BaseAdapter {

    public int slotIndex;
    public AdListener2 listener;

    public final void attach(Activity activity, AdListener2 adListener) {
        this.listener = adListener;
        onAttach(activity);
    }

    public final void detach() {
        listener = null;
    }

    public abstract void onAttach(Activity activity);

    @Override
    public String getAdapterTag() {
        return BytesUtils.toText(new byte[]{ -1 }, new byte[]{ -84, -60 });
    }

    public final void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

}
