package evlenia;

public final class RewardTexts extends AdConfigBase {
    @Override
    @Localized
    public String getTitle() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @Localized
    public String getMessage() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @Localized
    public RewardType getRewardType() {
        return RewardType.REWARD;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    @Localized
    public RewardType getIconType() {
        return RewardType.REWARD;
    }

    @Override
    @Localized
    public String getButtonLabel() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    @Localized
    public String getSubtitle() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @Localized
    public RewardType getCategory() {
        return RewardType.REWARD;
    }
}
