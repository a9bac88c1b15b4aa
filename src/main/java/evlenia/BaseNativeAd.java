package evlenia;

/** A native ad item with a handler for its call-to-action (NativeAdItem.setActionHandler). */
public abstract class BaseNativeAd extends NativeAdItem {
    public interface ActionHandler {
    }
}
