/*
 * Exposes ValueFrame items, a FrameAnimation cursor and a flag for whether more items remain.
 */
package evlenia;

import java.util.List;

public interface AnimatedValue<K, A> {
  boolean hasMore();

  List<ValueFrame<K>> getItems();

  FrameAnimation<K, A> getCursor();
}
