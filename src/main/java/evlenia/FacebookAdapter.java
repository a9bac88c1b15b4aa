package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.Objects;

@SuppressLint("LongLogTag")
public class FacebookAdapter extends MediationAdapter {

	public static final String adapterTag = TextCodec.decode(new byte[]{}, new byte[]{});

	private volatile FacebookNativeAd mNativeAd;
	
	@Override
	public void destroy() {
		if (mNativeAd != null) {
			mNativeAd.destroy();
			mNativeAd = null;
		}
	}

	@Override
	public void loadNetworkAd(Map<String, Object> localExtras) {
		if (TextUtils.isEmpty(mPlacementId)) {
			if (this.mLoadListener != null) {
				this.mLoadListener.onProperty(TextCodec.decode(new byte[]{}, new byte[]{}), TextCodec.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		AdapterEntry.getInstance().initialize(new Task.Listener() {

			@Override
			public void onFailure(String detail) {
				
			}

			@Override
			public void onSuccess() {
				
			}

		});
		final FacebookAdapter adapter = FacebookAdapter.this;
		final Map<String, Object> var = localExtras;
		AdEnvironment.getInstance().execute(() -> adapter.loadNativeAdAsync(var));
	}

	public final void loadNativeAd(Map<String, Object> localExtras) {
		boolean isMute = false;
		if (localExtras != null && localExtras.containsKey(TextCodec.decode(new byte[]{}, new byte[]{}))) {
			Object value = localExtras.get(TextCodec.decode(new byte[]{}, new byte[]{}));
			isMute = (Boolean) Objects.requireNonNull(value);
		}

		if (localExtras != null && localExtras.containsKey(TextCodec.decode(new byte[]{}, new byte[]{}))) {
			Object value = localExtras.get(TextCodec.decode(new byte[]{}, new byte[]{}));
			if (value != null) {
				this.bidPayload = (BidPayload) value;
			}
		}

		Context context = AdEnvironment.getInstance().getContext();
		if (context == null) {
			context = AdEnvironment.getInstance().getAppContext();
		}
		if (context == null) {
			if (this.mLoadListener != null) {
				mLoadListener.onProperty(TextCodec.decode(new byte[]{}, new byte[]{}), TextCodec.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}

		FacebookNativeAd.AdListener listener = new FacebookNativeAd.AdListener() {
			
			@Override
			public void onError(int code, String detail) {
				if (FacebookAdapter.this.mLoadListener != null) {
					FacebookAdapter.this.mLoadListener.onProperty(String.valueOf(code), detail);
				}
			}
			
			@Override
			public void onAdLoaded(NativeAd nativeAd) {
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
		return TextCodec.decode(new byte[]{}, new byte[]{});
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
		return AdapterEntry.getInstance().getNetworkTag();
	}

}
