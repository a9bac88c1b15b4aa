package evlenia;

/**
 * 插页广告配置
 */
public final class InterstitialAdConfig5 extends AdConfigBase {

	@NonNull
	@Override
	public String getPlacementId() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	@NonNull
	@Override
	public String getAppId() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	@NonNull
	@Override
	public AdFormat getAdType() {
		return AdFormat.INTERSTITIAL;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@NonNull
	@Override
	public AdFormat getFormat() {
		return AdFormat.INTERSTITIAL;
	}

	@NonNull
	@Override
	public String getSlotName() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	@NonNull
	@Override
	public String getNetworkName() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	@NonNull
	@Override
	public AdFormat getDefaultFormat() {
		return AdFormat.INTERSTITIAL;
	}
}
