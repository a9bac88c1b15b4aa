/*
 * Supplies ad settings in which the primary, secondary and tertiary formats are all INTERSTITIAL
 * and the config is always enabled. The three ids are built by StringDecoder.decode on each call,
 * and the extra id is empty.
 */
package evlenia;

/**
 * Configuration for interstitial ads.
 */
public final class InterstitialConfig extends AdConfigBase {

  @Override
  public @NotNull String getPrimaryId()  {
    return StringDecoder.decode(new byte[]{},
        new byte[]{});
  }

  @Override
  public @NotNull String getExtraId()  {
    return  "";
  }

  @Override
  public @NotNull AdType getPrimaryFormat()  {
    return  AdType.INTERSTITIAL;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public @NotNull AdType getSecondaryFormat()  {
    return  AdType.INTERSTITIAL;
  }

  @Override
  public @NotNull String getSecondaryId()  {
    return StringDecoder.decode(new byte[]{},
        new byte[]{});
  }

  @Override
  public @NotNull String getTertiaryId()  {
    return StringDecoder.decode(new byte[]{},
        new byte[]{});
  }

  @Override
  public @NotNull AdType getTertiaryFormat()  {
    return  AdType.INTERSTITIAL  ;
  }
}
