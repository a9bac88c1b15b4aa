/*
 * Bridges Google Mobile Ads callbacks to an AdEvents listener: each overridden AdListener callback
 * calls its superclass method and then the same-named method on listener. A load failure first
 * cancels the request tracker, then passes the error code and message on.
 */
package evlenia;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * A listener class to connect Google Mobile Ads SDK's {@link AdListener} to {@link AdEvents}.
 */
public class AdListenerAdapter extends TargetHolder {

  public final AdEvents listener;
  public final AdRequestTracker loader;

  public AdListenerAdapter(AdEvents listener, AdRequestTracker loader) {
    this.listener = listener;
    this.loader = loader;
  }

  /**
   * The callbacks read listener and loader from the enclosing instance only when they fire, so
   * this initializer running before the constructor assigns those fields does not matter.
   */
  public final AdListener adListener = new AdListener() {
    @Override
    public void onAdClicked() {
      super.onAdClicked();
      listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
      super.onAdClosed();
      listener.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(@NonNull final LoadAdError adError) {
      super.onAdFailedToLoad(adError);
      loader.cancel();
      listener.onAdFailedToLoad(adError.getCode(), adError.getMessage());
    }

    @Override
    public void onAdImpression() {
      super.onAdImpression();
      listener.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
      super.onAdLoaded();
      listener.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
      super.onAdOpened();
      listener.onAdOpened();
    }
  };

  public AdListener getAdListener() {
    return adListener;
  }
}
