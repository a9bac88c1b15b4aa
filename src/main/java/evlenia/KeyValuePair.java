/*
 * AutoValue-annotated pair of key and value strings; create returns a PairValue built from both.
 */
package evlenia;

import com.google.auto.value.AutoValue;

 @AutoValue

public abstract class KeyValuePair {
  @FieldName public abstract String getKey();

  @FieldName public abstract String getValue();

  public static KeyValuePair create(String key, String value) {
    return new PairValue(key, value);
  }

}
