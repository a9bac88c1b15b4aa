/*
 * Fixes an ad configuration in which the primary, secondary and tertiary formats are all
 * AdType.NATIVE and which always reports itself enabled; those three ids each come from
 * StringDecoder.decode, while the extra id is an empty string.
 */
package evlenia;

public final class NativeLibraryConfig extends AdConfigBase {

  @Visible
  @Override
  public String getSecondaryId() {
    return StringDecoder.decode(new byte[] {}, new byte[]{});
  }

  @Override
  @Visible
  public String getExtraId() {
    return "";
  }

  @Override
  @Visible
  public AdType getSecondaryFormat() {
    return AdType.NATIVE;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  @Visible
  public AdType getPrimaryFormat() {
    return AdType.NATIVE;
  }

  @Override
  @Visible
  public String getPrimaryId() {
    return StringDecoder.decode(new byte[] {}, new byte[]{});
  }

  @Override
  @Visible
  public String getTertiaryId() {
    return StringDecoder.decode(new byte[] {}, new byte[]{});
  }

  @Override
  @Visible
  public AdType getTertiaryFormat() {
    return AdType.NATIVE;
  }
}
