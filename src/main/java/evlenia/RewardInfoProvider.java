package evlenia;

public final class RewardInfoProvider extends AdConfigBase {
    @Override
    @NeverNull
    public String getTitle() {
        return PlaceHolder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    @NeverNull
    public String getSubtitle() {
        return PlaceHolder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NeverNull
    public AdFormat getAdType() {
        return AdFormat.REWARD;
    }

    @Override
    public boolean isRewarded() {
        return true;
    }

    @Override
    @NeverNull
    public AdFormat getPlacementType() {
        return AdFormat.REWARD;
    }

    @Override
    @NeverNull
    public String getName() {
        return PlaceHolder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NeverNull
    public String getDescription() {
        return PlaceHolder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NeverNull
    public AdFormat getRewardType() {
        return AdFormat.REWARD;
    }
}
