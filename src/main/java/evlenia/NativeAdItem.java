/*
 * Abstract base for a native ad item: subclasses supply its text, sizing and views, while this
 * class keeps the config, the model and a callback listener. Each notify method and refresh
 * forward an event to the listener and do nothing to it when none is set; refresh first sends a
 * network report built from getReportInfo, whatever the listener state. The listener and model are
 * volatile, so a value set on one thread is seen by reads on others.
 */
package evlenia;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public abstract class NativeAdItem extends AdData {
    /**
     * The three final keys and the mutable tagKey are strings produced by StringDecoder when the
     * object is created; tagKey alone may be reassigned, and it is read back through getTagKey.
     */
    public final String titleKey = StringDecoder.decode(new byte[]{-43},new byte[]{});
    public final String subtitleKey = StringDecoder.decode(new byte[]{37},new byte[]{20, 69});
    public final String idKey = StringDecoder.decode(new byte[]{-43},new byte[]{});
    public String tagKey = StringDecoder.decode(new byte[]{-83},new byte[]{-99,-34});
    public volatile AdData.ItemCallback listener;
    public AdSettings.Config config;

    public volatile AdModel model;

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getSummary();

    public abstract CharSequence getDetail();

    public abstract float getAspectRatio();

    public abstract String getId();

    public abstract String getName();

    public abstract String getLabel();

    public abstract boolean isSelectable();

    public abstract View createViewHolder(ViewConfig parameters);

    public abstract void setActionHandler(BaseNativeAd.ActionHandler handler);

    public abstract View getRootView();

    public abstract void attachView(View view);

    public abstract void layoutChildren(View parent, List<View> children, FrameLayout.LayoutParams params);

    public abstract View inflate(Object ... args);

    public abstract void prepareLayout();

    public abstract void recycle();

    public abstract View getView();

    public abstract boolean isVisible();

    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public abstract void addViewWithParams(View view, FrameLayout.LayoutParams params);

    /**
     * Final, so subclasses cannot change how the config is stored.
     */
    public final void setConfig(AdSettings.Config config) {
        this.config = config;
    }

    @Override
    public void setModel(AdModel model) {
        this.model = model;
    }

    @Override
    public AdModel getModel() {
        return model;
    }

    public void setListener(AdData.ItemCallback listener) {
        this.listener = listener;
    }

    public final void notifyReady() {
        if (listener != null) {
            listener.onReady();
        }
    }

    public final void notifyBound() {
        if (listener != null) {
            listener.onBound();
        }
    }

    public final void notifyAttached() {
        if (listener != null) {
            listener.onAttached();
        }
    }

    public final void notifyDetached() {
        if (listener != null) {
            listener.onDetached();
        }
    }

    public final void notifyStateChanged(int state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }



    /**
     * The report is sent before, and regardless of, the listener notification, and onDataChanged
     * receives null here.
     */
    public final void refresh() {
        new AdEventReporter.EventBuilder().sendNetworkEvent(getReportInfo());
        if (listener != null) {
            listener.onDataChanged(null);
        }
    }



    public final void notifySelected(boolean selected) {
        if (listener != null) {
            listener.onSelected(selected);
        }
    }

    public final String getTagKey() {
        return tagKey;
    }

}
