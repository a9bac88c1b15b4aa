package evlenia;

import java.util.Collection;
import java.util.Set;

public interface MultiSet<E> extends Collection<E> {

  /** Returns the set of distinct elements contained in this collection. */
  Set<E> elementSet();
}
