/*
 * Holds a key and a value, both required non-null; equals accepts any KeyValuePair by comparing
 * its getters, and hashCode mixes both strings' hashes.
 */
package evlenia;

/** The value class behind KeyValuePair. */
public final class PairValue extends KeyValuePair {
  public final String key;
  public final String value;

  public PairValue(String key, String value) {
    // Rejecting nulls here lets equals and hashCode call methods on both fields without checks.
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "KeyValuePair{key=" + key + ", value=" + value + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof KeyValuePair) {
      KeyValuePair that = (KeyValuePair) o;
      return key.equals(that.getKey()) && value.equals(that.getValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Int multiplication wraps on overflow, so the result stays defined for any string hashes.
    return (key.hashCode() ^ 1000003) * 1000003 ^ value.hashCode();
  }
}
