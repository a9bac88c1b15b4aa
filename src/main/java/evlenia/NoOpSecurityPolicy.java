/*
 * Security policy that answers false to every query except isReady, which is true only while the
 * StrategyManager singleton reports no ready entries.
 */
package evlenia;

public class NoOpSecurityPolicy implements SecurityPolicy {
  @Override
  public boolean isAllowed() {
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
  public boolean isAvailable() {
    return false;
  }

  @Override
  public boolean isSupported() {
    return false;
  }

  @Override
  public boolean isCacheable() {
    return false;
  }

  @Override
  public boolean isReady() {
    // With a ready count of 0 this returns true; once the count reaches 1 or more it returns
    // false.
    return StrategyManager.getInstance().getReadyCount() < 1;
  }

  @Override
  public boolean isPermitted() {
    return false;
  }

  @Override
  public boolean isVerified() {
    return false;
  }

  @Override
  public boolean isAccessible() {
    return false;
  }
}
