package evlenia;

import java.util.Map;

/**
 * The base of the ad placement configs (NativeKey, PrimaryAdConfig, NativeLibraryConfig...): each
 * placement names its ids, the formats it may take and whether it is on. trbews() is the
 * placement key the ad managers take (its primary id).
 */
public abstract class AdConfigBase {

    public abstract String getPrimaryId();

    public abstract String getSecondaryId();

    public abstract String getTertiaryId();

    public abstract String getExtraId();

    public abstract AdType getPrimaryFormat();

    public abstract AdType getSecondaryFormat();

    public abstract AdType getTertiaryFormat();

    public abstract boolean isEnabled();

    public String trbews() {
        return getPrimaryId();
    }

    /** Adds this config's values to the config defaults (AdConsentHelper.applyExtensions): none of its own. */
    public void fillParams(Map<String, Object> params) {
    }
}
