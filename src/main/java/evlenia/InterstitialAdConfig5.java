/*
 * Supplies a fixed ad configuration: every format getter returns INTERSTITIAL, isEnabled always
 * returns true, and each of the four id getters returns the result of StringDecoder.decode on two
 * byte arrays.
 */
package evlenia;

/**
 * 插页广告配置
 */
public final class InterstitialAdConfig5 extends AdConfigBase {

	@NonNull
	@Override
	public String getPrimaryId() {
		// Each id getter decodes again on every call, and nothing is cached between calls.
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	@NonNull
	@Override
	public String getSecondaryId() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	@NonNull
	@Override
	public AdType getPrimaryFormat() {
		return AdType.INTERSTITIAL;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@NonNull
	@Override
	public AdType getSecondaryFormat() {
		return AdType.INTERSTITIAL;
	}

	@NonNull
	@Override
	public String getTertiaryId() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	@NonNull
	@Override
	public String getExtraId() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	@NonNull
	@Override
	public AdType getTertiaryFormat() {
		return AdType.INTERSTITIAL;
	}
}
