/*
 * Stores distinct non-null objects in a power-of-two array using linear probing. add and remove
 * scramble the hash code with hash(), mask it to a slot, and step forward one slot at a time until
 * they reach the item or an empty slot. add doubles the table through resize once size reaches
 * threshold. removeAt closes the gap left by a deleted key by shifting later cluster members back,
 * so probe chains never contain holes. All state lives in public fields, and nothing is
 * synchronized.
 */
package evlenia;

import io.reactivex.internal.util.Pow2;

/** Simple open addressing hash set. */
public final class OpenHashSet<T> {

  public static final int GOLDEN_RATIO = 0x9e3779b9;

  /**
   * Hash values are scrambled by multiplying by the GOLDEN_RATIO Then the leftmost bits are
   * xor-ed with the rightmost bits.
   */
  public static int hash(int hashCode) {
    hashCode *= GOLDEN_RATIO;
    hashCode ^= hashCode >>> 16;
    return hashCode;
  }

  public int size;
  public int threshold;
  public final float loadFactor;
  public int mask;
  public T[] keys;

  public OpenHashSet() {
    this(16, 0.75f);
  }

  public OpenHashSet(int capacity) {
    this(capacity, 0.75f);
  }

  public OpenHashSet(int capacity, float load) {
    loadFactor = load;
    // Rounding to a power of two lets mask = capacity - 1 turn any hash into a slot with a bitwise
    // AND. For example, 16 at load 0.75 gives mask 15 and threshold 12.
    capacity = Pow2.roundToPowerOfTwo(capacity);
    mask = capacity - 1;
    threshold = (int) (capacity * load);
    keys = (T[]) new Object[capacity];
  }

  public boolean remove(T item) {
    final T[] items = keys;
    final int mask = this.mask;
    int slot = hash(item.hashCode()) & mask;
    T next = items[slot];
    if (next == null) { // Key slot is empty, does not contain item.
      return false;
    }
    // Check if slot's key matches item
    if (next.equals(item)) {
      return removeAt(slot, items, mask);
    }

    while (true) {
      slot = (slot + 1) & mask;
      next = items[slot];
      if (next == null) { // Empty slots are sequential, object not here
        return false;
      }
      if (next.equals(item)) {
        return removeAt(slot, items, mask);
      }
    }
  }

  public boolean removeAt(int slot, final T[] items, int mask) {
    size--;
    int moveSlot;
    while (true) {
      T moveItem;
      moveSlot = slot + 1;
      while (true) {
        moveSlot &= mask;
        moveItem = items[moveSlot];
        if (moveItem == null) {
          items[slot] = null;
          return true;
        }
        // ideal is moveItem's home slot. The item may move back into the hole only when the hole
        // lies cyclically between ideal and moveSlot, because otherwise a probe starting at ideal
        // would no longer reach it.
        final int ideal = hash(moveItem.hashCode()) & mask;
        if (slot <= moveSlot) {
          if (slot >= ideal || ideal > moveSlot) {
            break;
          }
        } else if (slot >= ideal && ideal > moveSlot) {
          break;
        }
        moveSlot++;
      }
      items[slot] = moveItem;
      slot = moveSlot;
    }
  }

  public boolean add(T item) {
    final T[] keys_ = keys;
    final int mask_ = mask;
    int slot = hash(item.hashCode()) & mask_;
    T key = keys_[slot];
    // While slot is not empty
    while (key != null) {
      if (key.equals(item)) return false; // Duplicate item, return early
      slot = (slot + 1) & mask_;
      key = keys_[slot];
    }
    // Add item at first empty slot
    keys_[slot] = item;
    // The threshold is checked after inserting, so with 16 slots the 12th add doubles the table to
    // 32.
    if (++size >= threshold) resize();
    return true;
  }

  public void resize() {
    T[] oldKeys = keys;
    int oldCapacity = oldKeys.length;
    int newCapacity = oldCapacity << 1;
    int newMask = newCapacity - 1;
    T[] newKeys = (T[]) new Object[newCapacity];

    // Walks the old slots downward from the end, skipping nulls, and stops after size items, so
    // size must match the number of stored keys.
    for (int i = size; i-- > 0; ) {
      while (oldKeys[--oldCapacity] == null)
        ;
      T item = oldKeys[oldCapacity];

      int slot = hash(item.hashCode()) & newMask;
      if (newKeys[slot] != null) {
        do {
          slot = (slot + 1) & newMask;
        } while (newKeys[slot] != null);
      }
      newKeys[slot] = item;
    }
    mask = newMask;
    threshold = (int) (newCapacity * loadFactor);
    keys = newKeys;
  }

  public int getSize() {
    return size;
  }

  public Object[] getKeys() {
    return keys;
  }
}
