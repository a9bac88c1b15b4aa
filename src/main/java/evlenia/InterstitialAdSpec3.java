/*
 * Supplies a fixed ad configuration that is always enabled and uses the interstitial format for
 * its primary, secondary and tertiary slots. The three slot ids come from StringDecoder, and the
 * extra id is empty.
 */
package evlenia;

public final class InterstitialAdSpec3 extends AdConfigBase {
    @Override
    @NonNull
    public String getPrimaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public InterstitialAdSpec3() {
    }

    @Override
    @NonNull
    public AdType getPrimaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public boolean isEnabled() {
        // Hard-coded, so this configuration cannot be switched off through this class.
        return true;
    }

    @Override
    @NonNull
    public AdType getSecondaryFormat() {
        return AdType.INTERSTITIAL;
    }

    @NonNull
    @Override
    public String getExtraId() {
        return "";
    }

    @Override
    @NonNull
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NonNull
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NonNull
    public AdType getTertiaryFormat() {
        return AdType.INTERSTITIAL;
    }
}
