/*
 * Ad configuration that is always enabled and reports the rewarded ad type for its primary,
 * secondary and tertiary formats. Each of its four id getters builds its string with
 * PlaceHolder.decode, calling it again on every request instead of caching the result.
 */
package evlenia;

public final class RewardInfoProvider extends AdConfigBase {
    @Override
    @NeverNull
    public String getPrimaryId() {
        return PlaceHolder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    @NeverNull
    public String getSecondaryId() {
        return PlaceHolder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NeverNull
    public AdType getPrimaryFormat() {
        return AdType.REWARDED;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    @NeverNull
    public AdType getSecondaryFormat() {
        return AdType.REWARDED;
    }

    @Override
    @NeverNull
    public String getTertiaryId() {
        return PlaceHolder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NeverNull
    public String getExtraId() {
        return PlaceHolder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NeverNull
    public AdType getTertiaryFormat() {
        return AdType.REWARDED;
    }
}
