package evlenia;

import androidx.annotation.Nullable;

/**
 * A possible choice.
 *
 * @param <T> Choice's value type.
 */
public abstract class Choice<T> {

  /**
   * Returns the choice value.
   *
   * @return the choice value or null if none.
   */
  public abstract T getValue();

  /**
   * Returns the choice label.
   *
   * @return the choice label or null if none.
   */
  @Nullable
  public String getLabel() {
    return null;
  }

  /**
   * Returns the choice subtitle.
   *
   * @return the choice subtitle or null if none.
   */
  @Nullable
  public String getSubtitle() {
    return null;
  }

  /**
   * Returns the choice icon URL.
   *
   * @return the choice icon URL or null if none.
   */
  @Nullable
  public String getIconUrl() {
    return null;
  }
}
