package evlenia;

/**
 * A named string value.
 */
public interface NamedValue {
  String getName();

  String getValue();
}
