package evlenia;

public final class InterstitialSpec  extends AdConfigBase {


    @Override
    @NotNull
    public String getTitle() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNull
    public String getDescription() {
        return "";
    }

    @Override
    @NotNull
    public AdType getAdType() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    @NotNull
    public AdType getFormat() {
        return AdType.INTERSTITIAL;
    }

    @Override
    @NotNull
    public String getUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNull
    public String getKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNull
    public AdType getPlacement() {
        return AdType.INTERSTITIAL;
    }


}
