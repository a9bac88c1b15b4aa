package evlenia;

/**
 * Holds a single global flag that stays false until it is enabled.
 */
public final class FeatureFlags {
  @ExposedField
  public static final FeatureFlags INSTANCE = new FeatureFlags();

  /**
   * Static, so every FeatureFlags instance, not only INSTANCE, reads and writes this one flag.
   */
  public static boolean sEnabled = false;

  public boolean isEnabled() {
    return sEnabled;
  }

  public void setEnabled(boolean enabled) {
    sEnabled = enabled;
  }
}
