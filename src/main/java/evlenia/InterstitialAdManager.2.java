/*
 * Loads interstitial ads through BaseAdManager and shows them. load wraps the listener in a new
 * request, attach stores it and starts loading, and createListener hands that listener to the load
 * callback. show checks readiness and that the held ad is an InterstitialSession, stamps tracking
 * data on the session, logs a show start, then attaches the presenter on the main thread.
 */
package evlenia;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

public final class InterstitialAdManager extends BaseAdManager<InterstitialAdRequest> {
  public static final String AD_TYPE = BytesUtils.toText(new byte[] {}, new byte[] {});

  public InterstitialAdManager(final String adUnit) {
    super(adUnit);
  }

  /**
   * Synchronized so concurrent show calls check and prepare the held session one at a time; on
   * either failed check the listener, when given, gets onInterstitialAdShowFailed and nothing is
   * shown.
   */
  public synchronized void show(final Activity activity, final InterstitialAdListener listener) {
    if (!isReady()) {
      final NamedValue2 error = ErrorFactory.create(BytesUtils.toText(new byte[] {}, new byte[] {}), "",
          BytesUtils.toText(new byte[] {}, new byte[] {}));
      if (listener != null) {
        listener.onInterstitialAdShowFailed(error);
      }
      reportError(error);
      return;
    }
    if (this.adHolder == null || !(this.adHolder.getAd() instanceof InterstitialSession)) {
      reportError(ErrorFactory.fromMessage(BytesUtils.toText(new byte[] {}, new byte[] {})));
      final NamedValue2 error = ErrorFactory.create(BytesUtils.toText(new byte[] {}, new byte[] {}), "",
          BytesUtils.toText(new byte[] {}, new byte[] {}));
      if (listener != null) {
        listener.onInterstitialAdShowFailed(error);
      }
      return;
    }

    final InterstitialSession adSession = (InterstitialSession) this.adHolder.getAd();
    // Runs on the calling thread before the main-thread hop, so the session already carries its
    // tracking id and start time when the presenter is attached.
    prepareSession(adSession);
    BrowserApp.getInstance().runOnMainThread(() -> bindPresenter(adSession, activity, listener));
  }

  @Override
  public void onAdLoadSuccess(final InterstitialAdRequest response, final String adUnitId, final String placement) {
    if (response.listener != null) {
      response.listener.onInterstitialAdLoaded();
    }
  }

  @Override
  public void onAdError(
      final InterstitialAdRequest response,
      final String adUnitId,
      final String placement,
      final NamedValue2 errorWrapper) {
    if (response.listener != null) {
      response.listener.onInterstitialAdLoadFailed(errorWrapper);
    }
  }

  public void reportError(final NamedValue2 err) {
    // Nothing to report without an interstitial session
    if (adHolder == null || !(adHolder.getAd() instanceof InterstitialSession)) {
      return;
    }
    final AdSession session = (InterstitialSession) adHolder.getAd();
    // Fallback when the error key is not an integer, including a null key: a key of "3" gives 3, a
    // key of "abc" gives -200.
    int errorCode = -200;
    try {
      errorCode = Integer.valueOf(err.getKey());
    } catch (final NumberFormatException e) {
      // keep default value
    }
    new AdEventTracker.EventBuilder().trackShowError(session.getStats(), errorCode, err.getMessage());
  }

  public static void bindPresenter(InterstitialSession session, Activity activity, InterstitialAdListener listener) {
    session.attachPresenter(activity, new InterstitialShowCallback(session, listener));
  }

  public final void prepareSession(InterstitialSession session) {
    session.getStats().setTrackingId(TrackingIds.newId());
    session.getStats().setStartTime(SystemClock.elapsedRealtime());
    // The placement id is used when set; a null or empty one falls back to the ad unit id.
    session.getStats().setAdUnit(TextUtils.isEmpty(placementId) ? adUnitId : placementId);
    new AdEventTracker.EventBuilder().trackShowStart(session.getStats());
  }

  public void attach(InterstitialAdRequest adResponse, InterstitialAdListener adSessionListener) {
    // The listener must be on the request before loading, since createListener copies it from the
    // request when it builds the callback.
    adResponse.listener = adSessionListener;
    loadAd(adResponse);
  }

  @Override
  public LoadCallback createListener(final InterstitialAdRequest adResponse) {
    final InterstitialLoadCallback listener = new InterstitialLoadCallback();
    listener.setListener(adResponse.listener);
    return listener;
  }

  public void load(InterstitialAdListener adSessionListener) {
    attach(new InterstitialAdRequest(), adSessionListener);
  }
}
