/*
 * Supplies a fixed native ad configuration. isEnabled always returns true, and the primary,
 * secondary and tertiary formats are all AdType.NATIVE. Each of the four id getters returns the
 * result of StringDecoder.decode on two empty byte arrays.
 */
package evlenia;

public final class NativeSettings extends AdConfigBase {
  @Override
  @NotNull
  public String getSecondaryId() {
    return StringDecoder.decode(new byte[0], new byte[0]);
  }

  @Override
  @NotNull
  public String getPrimaryId() {
    return StringDecoder.decode(new byte[0], new byte[0]);
  }

  @Override
  @NotNull
  public AdType getPrimaryFormat() {
    return AdType.NATIVE;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  @NotNull
  public AdType getSecondaryFormat() {
    return AdType.NATIVE;
  }

  @Override
  @NotNull
  public String getTertiaryId() {
    return StringDecoder.decode(new byte[0], new byte[0]);
  }

  @Override
  @NotNull
  public String getExtraId() {
    return StringDecoder.decode(new byte[0], new byte[0]);
  }

  @Override
  @NotNull
  public AdType getTertiaryFormat() {
    return AdType.NATIVE;
  }
}
