/*
 * Extends Guava's ForwardingMap with the four ConcurrentMap operations, each passed straight to
 * the delegate. Any atomicity therefore comes from the delegate's implementation, not from this
 * class, and subclasses supply only delegate().
 */
package evlenia;

import com.google.common.collect.ForwardingMap;

import java.util.concurrent.ConcurrentMap;

@GwtCompatible
@TypeMarker
public abstract class ForwardingConcurrentMap<K, V> extends ForwardingMap<K, V> implements ConcurrentMap<K, V> {
   @Override
   @IgnorableReturnMarker
   @ApiMarker3
   public V putIfAbsent(K key, V value) {
      return this.delegate().putIfAbsent(key, value);
   }

   @Override
   @ApiMarker3
   public boolean remove(@IgnorableReturnMarker Object key, @IgnorableReturnMarker Object value) {
      return this.delegate().remove(key, value);
   }

   @Override
   @IgnorableReturnMarker
   @ApiMarker3
   public V replace(K key, V value) {
      return this.delegate().replace(key, value);
   }

   @Override
   @ApiMarker3
   public boolean replace(K key, V oldValue, V newValue) {
      return this.delegate().replace(key, oldValue, newValue);
   }

   /**
    * Narrows the return type to ConcurrentMap, so each forwarding method above reaches the
    * ConcurrentMap implementation of its operation.
    */
   @Override
   public abstract ConcurrentMap<K, V> delegate();
}
