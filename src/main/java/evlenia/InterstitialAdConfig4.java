/*
 * Describes one always-enabled interstitial placement for AdConfigBase. The primary, secondary and
 * tertiary ids are each produced by StringDecoder.decode from a pair of byte arrays, while the
 * extra id is a literal empty string. All three formats are INTERSTITIAL, so every slot requests
 * the same ad kind.
 */
package evlenia;

public final class InterstitialAdConfig4 extends AdConfigBase {

    @Override
    @NonNull
    public  String getPrimaryId() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    @Override
    @NonNull
    public String getExtraId() {
        return "";
    }

    @Override
    @NonNull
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

    @Override
    @NonNull
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    @Override
    @NonNull
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    @Override
    @NonNull
    public AdType getTertiaryFormat() {
        return AdType.INTERSTITIAL;
    }
}
