/*
 * Reports whether something is enabled overall, or enabled for a given tag.
 */
package evlenia;

public interface Kind {
  boolean isEnabled();

  boolean isEnabledFor(String tag);
}
