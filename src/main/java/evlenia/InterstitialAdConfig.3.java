package evlenia;

public final class InterstitialAdConfig extends AdConfigBase{

    @Override
    @NonNullReturn
    public String getAdSlotId() {
        return StringDecoder.decode(new byte[]{}, new byte[] {});
    }

    @Override
    @NonNullReturn
    public String getAdDescription() {
        return "";
    }

    @Override
    @NonNullReturn
    public AdFormat getAdFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    @NonNullReturn
    public AdFormat getAdPlacement() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    @NonNullReturn
    public String getAdUnitId() {
        return StringDecoder.decode(new byte[]{  }, new byte[] {});
    }

    @Override
    @NonNullReturn
    public String getAdNetworkId() {
        return StringDecoder.decode(new byte[]{
                
        },new byte[] {
                
        });
    }

    @Override
    @NonNullReturn
    public AdFormat getAdCategory() {
        return AdFormat.INTERSTITIAL;
    }
}
