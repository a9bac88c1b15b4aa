/*
 * Ties one ad unit id to a FullscreenAdLoader and lets callers load, check readiness, show, and
 * read details of the current ad. Loader callbacks reach forwardingListener, which sends
 * onLoadSucceeded and load failures to loadListener and every other event, onAdLoaded included, to
 * listener. Both listener fields are volatile and read at each callback, so they can be replaced
 * between calls. show reports the current ad's tracker info, then showAdInternal asks the loader
 * to show on the current activity.
 */
package evlenia;

import android.app.Activity;
import android.text.TextUtils;

/** Fullscreen ad instance to be used for showing ad for the given ad unit id. */
public final class FullscreenAd implements AdUnit {

  /** The listener that the user of this class can set to be notified of events. */
  public volatile AdEventListener listener;
  /**
   * Gets only load success and load failure; display events go to listener.
   */
  public volatile AdLoadListener loadListener;

  /** Ad lifecycle listener that forwards events to the one set by interested party. */
  public final FullscreenAdListener forwardingListener =
      new FullscreenAdListener() {
        // Load success goes to loadListener, while onAdLoaded below goes to listener, so the two
        // fields see different load signals.
        @Override
        public void onLoadSucceeded() {
          if (loadListener != null) {
            loadListener.onAdLoaded();
          }
        }

        @Override
        public void setVisible(boolean status) {
          // Visibility changes reach only listeners that also implement VisibilityListener; others
          // ignore them.
          if (listener != null && listener instanceof VisibilityListener) {
            ((VisibilityListener) listener).setVisible(status);
          }
        }

        @Override
        public void onAdClick() {
          if (listener != null) {
            listener.onAdClicked();
          }
        }

        @Override
        public void onAdClose() {
          if (listener != null) {
            listener.onAdClose();
          }
        }

        @Override
        public void onAdFailedToLoad(NamedValue2 adError) {
          if (loadListener != null) {
            loadListener.onAdFailedToLoad(adError);
          }
        }

        @Override
        public void onAdFailedToShow(NamedValue2 adError) {
          if (listener != null) {
            listener.onAdFailedToShow(adError);
          }
        }

        @Override
        public void onAdHidden() {
          if (listener != null) {
            listener.onAdHidden();
          }
        }

        @Override
        public void onAdLoaded() {
          if (listener != null) {
            listener.onAdLoaded();
          }
        }

        @Override
        public void onAdShown() {
          if (listener != null) {
            listener.onAdShown();
          }
        }
      };

  public static final String DEFAULT_MESSAGE = StringDecoder4.decoder.decode(new byte[]{}, new byte[]{});

  /** The ad unit id issued for this fullscreen ad. */
  public final String adUnitId;

  /** Loader for the ads of this unit. */
  public final FullscreenAdLoader adLoader;

  public FullscreenAd(String adUnitId) {
    this.adUnitId = adUnitId;
    this.adLoader = new FullscreenAdLoader(adUnitId);
  }

  @Override
  public void load() {
    // Loads with a fresh FullscreenLoadRequest, which then gets its own request id.
    loadAd(new FullscreenLoadRequest());
  }

  @Override
  public void loadAd(LoadRequest request) {
    if (TextUtils.isEmpty(adUnitId) && loadListener != null) {
      loadListener.onAdFailedToLoad(AdErrors.lookup(StringDecoder4.decoder.decode(new byte[]{}, new byte[]{})));
    }
    // Each load gets a new request id before it reaches the loader.
    request.requestId = RequestIds.next();
    // The cast means callers must pass a FullscreenLoadRequest; any other LoadRequest throws
    // ClassCastException here.
    adLoader.loadAd((FullscreenLoadRequest) request, forwardingListener);
  }

  public void show() {
    AdTracker.getInstance().reportLoad(adLoader.getCurrentAd().getBaseAdAdapter().getTrackerInfo());
    showAdInternal();
  }

  public final void showAdInternal() {
    Activity activity = AppLifecycle.getInstance().getCurrentActivity();
    // With no current activity there is nothing to show on, so the listener gets a show failure
    // instead.
    if (activity == null) {
      if (listener != null) {
        listener.onAdFailedToShow(
            AdErrors.lookup(StringDecoder4.decoder.decode(new byte[]{}, new byte[]{-73, 13})));
      }
      return;
    }
    adLoader.showAd(activity, forwardingListener);
  }

  public boolean isReady() {
    // Reports not ready while no application has been registered, whatever the loader holds.
    if (AppLifecycle.getApplication() == null) {
      return false;
    }
    return adLoader.isAvailable();
  }

  @Override
  public String getCreativeId() {
    // Catching NullPointerException turns any missing link in the chain (no current ad, adapter or
    // tracker info) into the fallback value.
    try {
      return adLoader.getCurrentAd().getBaseAdAdapter().getTrackerInfo().getCreativeId();
    } catch (NullPointerException e) {
      return StringDecoder4.decoder.decode(new byte[]{}, new byte[]{});
    }
  }

  @Override
  public double getRevenue() {
    try {
      // Stored revenue is divided by 1000 in floating point: for example 2500 becomes 2.5.
      return (double)
              adLoader.getCurrentAd().getBaseAdAdapter().getTrackerInfo().getRevenue()
          / 1000;
    } catch (NullPointerException e) {
      return 0;
    }
  }

  @Override
  public String getNetworkName() {
    try {
      return adLoader.getCurrentAd().getBaseAdAdapter().getNetworkName();
    } catch (NullPointerException e) {
      return null;
    }
  }

  @Override
  public int getAdFormat() {
    try {
      // Ad type 1 maps to format 3; any other type, or a missing ad, gives 0.
      return adLoader.getCurrentAd().getBaseAdAdapter().getTrackerInfo().getAdType() == 1
          ? 3
          : 0;
    } catch (NullPointerException e) {
      return 0;
    }
  }

  @Override
  public String getPlacementId() {
    try {
      return adLoader.getCurrentAd().getBaseAdAdapter().getNetworkPlacementId();
    } catch (NullPointerException e) {
      return null;
    }
  }

  public void setListener(AdEventListener listener) {
    this.listener = listener;
  }

  public void setLoadListener(AdLoadListener loadListener) {
    this.loadListener = loadListener;
  }
}
