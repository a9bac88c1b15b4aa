package evlenia;

public final class InterstitialAdSpec3 extends AdConfigBase {
    @Override
    @NonNull
    public String getAdUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public InterstitialAdSpec3() {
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

    @Override
    @NonNull
    public AdType getFormat() {
        return AdType.INTERSTITIAL;
    }

    @NonNull
    @Override
    public String getNetwork() {
        return "";
    }

    @Override
    @NonNull
    public String getPlacementId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NonNull
    public String getRequestId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NonNull
    public AdType getPlacementType() {
        return AdType.INTERSTITIAL;
    }
}
