/*
 * Configures an ad placement that is always enabled, whose three formats are all rewarded and
 * whose four identifiers each come from StringDecoder.
 */
package evlenia;

public final class RewardTexts extends AdConfigBase {
    @Override
    @Localized
    public String getPrimaryId() {
        // Each identifier getter decodes newly built byte arrays on every call, and no result is
        // cached.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @Localized
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @Localized
    public AdType getPrimaryFormat() {
        return AdType.REWARDED;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    @Localized
    public AdType getSecondaryFormat() {
        return AdType.REWARDED;
    }

    @Override
    @Localized
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    @Localized
    public String getExtraId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @Localized
    public AdType getTertiaryFormat() {
        return AdType.REWARDED;
    }
}
