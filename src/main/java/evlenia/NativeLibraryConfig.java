package evlenia;

public final class NativeLibraryConfig extends AdConfigBase {

  @Visible
  @Override
  public String getAppId() {
    return StringDecoder.decode(new byte[] {}, new byte[]{});
  }

  @Override
  @Visible
  public String getAppName() {
    return "";
  }

  @Override
  @Visible
  public LibraryKind getBannerType() {
    return LibraryKind.NATIVE;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  @Visible
  public LibraryKind getFormat() {
    return LibraryKind.NATIVE;
  }

  @Override
  @Visible
  public String getKey() {
    return StringDecoder.decode(new byte[] {}, new byte[]{});
  }

  @Override
  @Visible
  public String getSecret() {
    return StringDecoder.decode(new byte[] {}, new byte[]{});
  }

  @Override
  @Visible
  public LibraryKind getKind() {
    return LibraryKind.NATIVE;
  }
}
