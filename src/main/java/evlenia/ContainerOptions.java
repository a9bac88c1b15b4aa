package evlenia;

import android.view.View;

/**
 * The layout a native ad is placed in (NativeAdBase.getCustomAdContainer; "AdContainer" in the
 * AdMob native ad): its root view and the ids of the views ItemViewHolder.bind looks up in it.
 */
public class ContainerOptions {
    public View containerView;
    public int titleId;
    public int subtitleId;
    public int descriptionId;
    public int sourceId;
    public int badgeId;
    public int coverId;
    public int mediaId;
    public int adContainerId;
    public int imageId;
    public int imageContainerId;
    public String defaultText;
}
