/*
 * Loads a FacebookNativeAd for one placement on the main thread and reports the outcome through
 * mLoadListener from the MediationAdapter base. loadNetworkAd checks the placement, starts adapter
 * initialization and posts loadNativeAd to the main thread. That method reads the mute flag and
 * bid payload from the extras, picks a context, builds the ad and starts loading it. Network
 * identity getters all delegate to the AdapterEntry singleton.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.Objects;

@SuppressLint("LongLogTag")
public class FacebookAdapter extends MediationAdapter {

	public static final String adapterTag = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * volatile so the ad created in loadNativeAd on the main thread is visible to destroy on
	 * whichever thread calls it.
	 */
	private volatile FacebookNativeAd mNativeAd;
	
	@Override
	public void destroy() {
		// Releases the ad and clears the field, so a second destroy call does nothing.
		if (mNativeAd != null) {
			mNativeAd.destroy();
			mNativeAd = null;
		}
	}

	@Override
	public void loadNetworkAd(Map<String, Object> localExtras) {
		// With an empty or null placement id no ad is built; the listener, if set, gets the
		// failure pair and the method returns.
		if (TextUtils.isEmpty(mPlacementId)) {
			if (this.mLoadListener != null) {
				this.mLoadListener.onProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		// Starts adapter initialization with a listener whose two callbacks do nothing.
		AdapterEntry.getInstance().startWith(new AdInitializer.Listener() {

			@Override
			public void onFailure(String detail) {
				
			}

			@Override
			public void onSuccess() {
				
			}

		});
		final FacebookAdapter adapter = FacebookAdapter.this;
		final Map<String, Object> var = localExtras;
		// The load runs later on the main thread, with the same extras map passed through
		// unchanged.
		BrowserApp.getInstance().postToMain(() -> adapter.loadNativeAdAsync(var));
	}

	public final void loadNativeAd(Map<String, Object> localExtras) {
		boolean isMute = false;
		if (localExtras != null && localExtras.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			Object value = localExtras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// If the mute key is present, its value must be a non-null Boolean: null throws
			// NullPointerException and another type throws ClassCastException.
			isMute = (Boolean) Objects.requireNonNull(value);
		}

		if (localExtras != null && localExtras.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			Object value = localExtras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (value != null) {
				// A missing or null bid entry leaves bidPayload as it was.
				this.bidPayload = (BiddingResult) value;
			}
		}

		// Prefers the current activity and falls back to the application context; if both are
		// null, the failure is reported and nothing is loaded.
		Context context = BrowserApp.getInstance().getActivity();
		if (context == null) {
			context = BrowserApp.getContext();
		}
		if (context == null) {
			if (this.mLoadListener != null) {
				mLoadListener.onProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}

		// Errors are forwarded with the numeric code turned into a string, and a loaded ad is
		// passed to onVisit.
		FacebookNativeAd.AdListener2 listener = new FacebookNativeAd.AdListener2() {
			
			@Override
			public void onError3(int code, String detail) {
				if (FacebookAdapter.this.mLoadListener != null) {
					FacebookAdapter.this.mLoadListener.onProperty(String.valueOf(code), detail);
				}
			}
			
			@Override
			public void onAdLoaded2(NativeAdBase nativeAd) {
				if (FacebookAdapter.this.mLoadListener != null) {
					FacebookAdapter.this.mLoadListener.onVisit(nativeAd);
				}
			}

		};
		
		mNativeAd = new FacebookNativeAd(context, mPlacementId, bidPayload, listener);
		mNativeAd.setMute(isMute);
		mNativeAd.loadAd(context);
	}
	
	private void loadNativeAdAsync(final Map localExtras) {
		loadNativeAd(localExtras);
	}

	@Override
	public String getAdapterTag() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	@Override
	public String getAdapterVersion() {
		return AdapterEntry.getInstance().getAdapterVersion();
	}

	@Override
	public String getNetworkId() {
		return AdapterEntry.getInstance().getNetworkId();
	}

	@Override
	public String getNetworkName() {
		return AdapterEntry.getInstance().getNetworkName();
	}

	@Override
	public String getNetworkTag() {
		return AdapterEntry.getInstance().getKey();
	}

}
