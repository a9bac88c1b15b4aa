package evlenia;

public final class InterstitialAdConfig extends AdConfigBase {

    @Override
    @NonNull
    public  String getPlacementId() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    @Override
    @NonNull
    public String getSecondaryId() {
        return "";
    }

    @Override
    @NonNull
    public AdType getAdType() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @NonNull
    @Override
    public AdType getDefaultAdType() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @NonNull
    public String getAppId() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    @Override
    @NonNull
    public String getSecretKey() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    @Override
    @NonNull
    public AdType getFormatType() {
        return AdType.INTERSTITIAL;
    }
}
