package evlenia;

/**
 * Configuration for interstitial ads.
 */
public final class InterstitialConfig extends AdConfigBase {

  @Override
  public @NotNull String getTitle()  {
    return StringDecoder.decode(new byte[]{},
        new byte[]{});
  }

  @Override
  public @NotNull String getDescription()  {
    return  "";
  }

  @Override
  public @NotNull AdType getType()  {
    return  AdType.INTERSTITIAL;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public @NotNull AdType getFormat()  {
    return  AdType.INTERSTITIAL;
  }

  @Override
  public @NotNull String getUrl()  {
    return StringDecoder.decode(new byte[]{},
        new byte[]{});
  }

  @Override
  public @NotNull String getCategory()  {
    return StringDecoder.decode(new byte[]{},
        new byte[]{});
  }

  @Override
  public @NotNull AdType getPlacement()  {
    return  AdType.INTERSTITIAL  ;
  }
}
