package evlenia;

/** The native ad whose slot is AdSlotView: the callback the slot tells when its ad comes into view. */
public final class NativeAd {

    public interface AdEventCallback {
        void onExposure();
    }
}
