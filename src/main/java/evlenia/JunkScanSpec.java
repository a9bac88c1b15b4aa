package evlenia;

/** An interstitial placement of the junk scan task: TurboCleanActivity.resolveTitle picks Spec or AdSpec by title key. */
public final class JunkScanSpec extends AdConfigBase {
    @Override public @NeverNull String getPrimaryId() { return ""; }
    @Override public @NeverNull String getSecondaryId() { return ""; }
    @Override public @NeverNull String getTertiaryId() { return ""; }
    @Override public @NeverNull String getExtraId() { return ""; }
    @Override public @NeverNull AdType getPrimaryFormat() { return AdType.INTERSTITIAL; }
    @Override public @NeverNull AdType getSecondaryFormat() { return AdType.INTERSTITIAL; }
    @Override public @NeverNull AdType getTertiaryFormat() { return AdType.INTERSTITIAL; }
    @Override public boolean isEnabled() { return true; }
}
