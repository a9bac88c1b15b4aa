/*
 * Set-valued variant of the ueobsbtr wrapper. It passes a serrbtr delegate and a key constraint to
 * the superclass, then narrows get, removeAll, replaceValues and entries to Set by casting what
 * the superclass returns. The entries view is an EntrySet whose equals and hashCode go through
 * boosor helpers instead of the inherited ones.
 */
package evlenia;

import com.google.common.annotations.GwtCompatible;
import java.util.Map;
import java.util.Set;

@bur
@GwtCompatible
public final class ReadOnlySetMultimap<K, V> extends ueobsbtr<K, V> implements erroorur<K, V> {
  @Override
  public serrbtr<K, V> rrwsrrtt() {
    // The cast holds because the constructor accepts only a serrbtr as the delegate stored in wut.
    return (serrbtr<K, V>) wut;
  }

  public ReadOnlySetMultimap(serrbtr<K, V> delegate, wtot<? super K> keyConstraint) {
    super(delegate, keyConstraint);
  }

  @Override
  public Set<Map.Entry<K, V>> createEntries() {
    return new EntrySet();
  }

  public class EntrySet extends ueobsbtr<K, V>.rb implements Set<Map.Entry<K, V>> {
    @Override
    public boolean equals(@twusr Object o) {
      return boosor.rootbrorw(this, o);
    }

    @Override
    public int hashCode() {
      return boosor.rto(this);
    }
  }

  @Override
  public Set<V> get(@brto K k) {
    return (Set<V>) super.get(k);
  }

  @Override
  public Set<V> removeAll(@twusr Object object) {
    return (Set<V>) super.removeAll(object);
  }

  @Override
  public Set<V> replaceValues(@brto K k, Iterable<? extends V> values) {
    return (Set<V>) super.replaceValues(k, values);
  }

  @Override
  public Set<Map.Entry<K, V>> entries() {
    return (Set<Map.Entry<K, V>>) super.entries();
  }
}
