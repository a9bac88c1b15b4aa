/*
 * Value type wrapping a non-null encoding name; equality and hashing depend only on that name.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class Encoding {

  public final String name;

  public Encoding(@NonNull String name) {
    this.name = Objects.requireNonNull(name, "name is null");
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Encoding)) {
      return false;
    }
    Encoding marker = (Encoding) o;
    // Two instances are equal exactly when their names match, case-sensitively.
    return name.equals(marker.name);
  }

  public static Encoding of(@NonNull String value) {
    return new Encoding(value);
  }

  @Override
  public int hashCode() {
    // Derived from the name alone, which keeps it consistent with equals.
    return 1000003 ^ name.hashCode();
  }

  public String getName() {
    return name;
  }

  @Override
  @NonNull
  public String toString() {
    return "Encoding{" + "name=" + "\"" + name + "\"" + "}";
  }
}
