package evlenia;

public final class NativeSettings extends AdConfigBase {
  @Override
  @NotNull
  public String getAppId() {
    return StringDecoder.decode(new byte[0], new byte[0]);
  }

  @Override
  @NotNull
  public String getAppKey() {
    return StringDecoder.decode(new byte[0], new byte[0]);
  }

  @Override
  @NotNull
  public Platform getPlatform() {
    return Platform.NATIVE;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  @NotNull
  public Platform getFallbackPlatform() {
    return Platform.NATIVE;
  }

  @Override
  @NotNull
  public String getSecretKey() {
    return StringDecoder.decode(new byte[0], new byte[0]);
  }

  @Override
  @NotNull
  public String getToken() {
    return StringDecoder.decode(new byte[0], new byte[0]);
  }

  @Override
  @NotNull
  public Platform getLoginPlatform() {
    return Platform.NATIVE;
  }
}
