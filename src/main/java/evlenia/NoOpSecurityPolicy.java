package evlenia;

public class NoOpSecurityPolicy implements SecurityPolicy {
  @Override
  public boolean isBlocked() {
    return false;
  }

  @Override
  public boolean isEncrypted() {
    return false;
  }

  @Override
  public boolean isCompressed() {
    return false;
  }

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public boolean isRestricted() {
    return false;
  }

  @Override
  public boolean isLimited() {
    return false;
  }

  @Override
  public boolean isCacheable() {
    return false;
  }

  @Override
  public boolean isReady() {
    return RuntimeState.getInstance().getCount() < 1;
  }

  @Override
  public boolean isFlagged() {
    return false;
  }

  @Override
  public boolean isVerified() {
    return false;
  }

  @Override
  public boolean isPending() {
    return false;
  }
}
