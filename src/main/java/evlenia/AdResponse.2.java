/*
 * Holds a set of download references grouped under one int key, with a reference count, an access
 * time, a head entry, a listener list and a map from long values to download lists. Equality and
 * hashing use only the key.
 */
package evlenia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdResponse {

  public int refCount;

  @Embedded
  public long lastAccessTime;

  @NullableRef
  public Download head;

  public final int key;

  @NonNullRef
  public CopyOnWriteArrayList<Download> listeners;

  @NonNullRef
  public HashMap<Long, ArrayList<Download>> index;

  public AdResponse(int key) {
    this.key = key;
    listeners = new CopyOnWriteArrayList<>();
    index = new HashMap<>();
  }

  @Override
  @NonNullRef
  public String toString() {
    // Builds its text from a decoded prefix followed by the key and a closing parenthesis.
    return StringCiphers.DEFAULT.decode(new byte[] {}, new byte[] {}) + key + ")";
  }

  @Override
  public boolean equals(@NullableRef Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AdResponse)) {
      return false;
    }
    AdResponse that = (AdResponse) o;
    // Only the final key is compared, so the mutable fields can change without affecting equality.
    return key == that.key;
  }

  @Override
  public int hashCode() {
    return key;
  }
}
