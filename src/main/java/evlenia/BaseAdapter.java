package evlenia;

import android.view.View;

/** Base of the banner adapters the mediation loads (the adapters' "BaseAdapter" / "BannerAdapterBase"): an AdAdapterBase whose ad is a view. */
public abstract class BaseAdapter extends CustomAdBase {
    public AdEventHandler mCustomBannerEventListener;

    public abstract View getBannerView();

    public abstract void startRefresh();

    public abstract void stopRefresh();

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Tells the banner's listener that its view was shown. */
    public final void noticeShow() {
        if (mCustomBannerEventListener != null) {
            mCustomBannerEventListener.onImpression();
        }
    }

    /** Tells the banner's listener that its view could not be shown (the error's code). */
    public final void noticeShowFail(String code) {
        if (mCustomBannerEventListener != null) {
            mCustomBannerEventListener.onAdError(ErrorFactory.create(code));
        }
    }

    @Override
    public boolean isAdReady() {
        return getBannerView() != null;
    }
}
