/*
 * Wraps one AdHandler for a placement and turns its AdCallback events into calls on two separately
 * settable listeners. Load results go to the load listener, and show, click, close, impression,
 * completion and visibility events go to the display listener. load() stamps a request and passes
 * it to the handler. show() records a tracker event and then presents through the activity held by
 * AppOpenManager. Info getters walk the handler's current ad chain and fall back to defaults when
 * any link is null.
 */
package evlenia;

import android.app.Activity;
import android.text.TextUtils;

/** AdWrapper类包装AdHandler，并把它的回调转发给监听器。*/
public final class AdWrapper implements AdInstance {
    /**
     * Both listeners are volatile, so a listener set on one thread is seen by callbacks running on
     * another; each callback re-reads and null-checks the field.
     */
    public volatile AdListener3 listener;
    public final AdHandler loader;
    public final String placementId;
    public volatile AdLoadListener loadListener;
    public static final String DECODED_TEXT = DecoderHolder.decoder.decode(new byte[]{ }, new byte[]{ });

    /**
     * Single callback handed to the handler for both load and show, so routing depends on the
     * event: onLoaded and onLoadFailed go to loadListener, and every other event goes to listener.
     */
    public final AdCallback adListener =
      /**
       * 完成对象回调的处理
       */
      new AdCallback() {
        @Override
        public void onShown() {
          if (listener != null) {
            listener.onAdShown();
          }
        }

        @Override
        public void onClicked() {
          if (listener != null) {
            listener.onAdClicked();
          }
        }

        @Override
        public void onClosed() {
          if (listener != null) {
            listener.onAdClose();
          }
        }

        @Override
        public void onImpression() {
          if (listener != null) {
            listener.onAdImpression();
          }
        }

        @Override
        public void onLoaded() {
          if (loadListener != null) {
            loadListener.onAdLoaded();
          }
        }

        @Override
        public void onLoadFailed(SdkError adError) {
          if (loadListener != null) {
            loadListener.onAdFailedToLoad(adError);
          }
        }

        @Override
        public void onShowFailed(SdkError adError) {
          if (listener != null) {
            listener.onAdShowFailed(adError);
          }
        }

        @Override
        public void onVisibilityChanged(boolean hasViewChanged) {
          // Visibility changes are forwarded only when the display listener also implements
          // VisibilityListener; other listeners never see them.
          if (listener != null && listener instanceof VisibilityListener) {
            VisibilityListener temp = (VisibilityListener) listener;
            temp.setVisible(hasViewChanged);
          }
        }

        @Override
        public void onCompleted() {
          if (listener != null) {
            listener.onAdCompleted();
          }
        }
      };

  /**
   * 构造方法
   */
  public AdWrapper(String placementId) {
    this.placementId = placementId;
    // One handler is created per wrapper and kept for its lifetime; all loads and shows go through
    // it.
    loader = new AdHandler(placementId);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setListener(AdListener3 pListener) {
    listener = pListener;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setLoadListener(AdLoadListener pListener) {
    loadListener = pListener;
  }

  /**
   * Showing needs the app's current activity; when AppOpenManager has none, a show failure is
   * reported to the listener and the handler is never asked to show.
   */
  public final void presentInternal() {
    Activity activity = AppOpenManager.getInstance().getCurrentActivity();
    if (activity == null) {
      SdkError adError =
          AdErrorFactory.createDetailed(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),
                               "", DecoderHolder.decoder.decode( new byte[]{}, new byte[]{}));
      if (listener != null) {
        listener.onAdShowFailed(adError);
      }
      return;
    }
    loader.show(activity, adListener);
  }

  /**
   * Returns the network placement id of the currently loaded ad, not the placementId passed to the
   * constructor. Any missing link in the chain yields null.
   */
  @Override
  public String getPlacementId() {
    try {
      return loader.getCurrentAd().getBaseAdAdapter().getNetworkPlacementId();
    } catch (NullPointerException e) {
      return null;
    }
  }

  @Override
  public String getNetworkName() {
    try {
      return loader.getCurrentAd().getBaseAdAdapter().getNetworkName();
    } catch (NullPointerException e) {
      return null;
    }
  }

  @Override
  public double getRevenue() {
    try {
      // Scales the raw revenue down by 1000, so a raw value of 2500 returns 2.5; with no current
      // ad it returns 0.
      return loader.getCurrentAd().getBaseAdAdapter().getTrackerInfo().getRawRevenue() / 1000d;
    } catch (NullPointerException ex) {
      return 0;
    }
  }

  @Override
  public int getAdType() {
    try {
      // Only tracker type code 1 maps to 3; any other code, or no current ad, gives 0.
      return loader.getCurrentAd().getBaseAdAdapter().getTrackerInfo().getTypeCode() == 1
          ? 3
          : 0;
    } catch (NullPointerException ex) {
      return 0;
    }
  }

  @Override
  public void load() {
    // A plain load uses a fresh AdListenerAction as the request.
    loadWithRequest(new AdListenerAction());
  }

  @Override
  public void loadWithRequest(AdRequest adRequest) {
    if (TextUtils.isEmpty(placementId) && loadListener != null) {
      loadListener.onAdFailedToLoad(
          AdErrorFactory.create(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{29, 96})));
    }
    // requestTime is stamped just before handing off. The cast on the next line requires the
    // request to be an AdListenerAction, otherwise a ClassCastException is thrown.
    adRequest.requestTime = Clock.now();
    loader.load((AdListenerAction) adRequest, adListener);
  }

  @Override
  public void show() {
    // The show is recorded with the current ad's tracker info before presenting, so
    // presentInternal runs only after tracking succeeds.
    AdEventTracker.getInstance().trackShow(
        loader.getCurrentAd().getBaseAdAdapter().getTrackerInfo());
    presentInternal();
  }

  @Override
  public String getRequestId() {
    try {
      return loader.getCurrentAd().getBaseAdAdapter().getTrackerInfo().getRequestId();
    } catch (NullPointerException e) {
      return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-128, 7});
    }
  }

  /**
   * 如果SDK是提前初始化的，并且可以立即展示广告，则返回true
   */
  public boolean isReady() {
    // Not ready until AppOpenManager has an initialized instance, whatever the handler holds.
    if (AppOpenManager.getInitializedInstance() == null) {
      return false;
    }
    return loader.isAdReady();
  }
}
