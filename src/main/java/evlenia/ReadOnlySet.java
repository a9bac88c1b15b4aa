/*
 * An abstract read-only Set base whose equals and hashCode follow the Set contract through the
 * shared SetHelper. Two sets are equal when they have the same size and one contains all elements
 * of the other. The hash is the sum of the element hashes.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * @since 1.1
 */
@Since(version = "1.1")
public abstract class ReadOnlySet<E> extends BaseSet<E> implements Set<E>, ReadOnlyMarker {

   @NonNull
   public static final SetHelper INSTANCE = new SetHelper();

   @Override
   public boolean equals(@Nullable Object other) {
       if (other == this) {
           return true;
       } else if (other instanceof Set) {
           // Any Set can compare equal to this one, whatever its implementation class.
           return INSTANCE.setEquals((Set)this, (Set)other);
       } else {
           return false;
       }
   }

   @Override
   public int hashCode() {
       return INSTANCE.setHashCode(this);
   }

   @NonNull
   @Override
   public Iterator<E> iterator() {
       // Subclasses must override this method, because hashCode iterates the set through
       // setHashCode.
       throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public static final class SetHelper {

      public SetHelper() {
      }


       public final boolean setEquals(@NonNull Set<?> c, @NonNull Set<?> other) {
           IntrinsicsKt.checkNotNullSafe(c, "");
           IntrinsicsKt.checkNotNullSafe(other, "other");
           // Comparing sizes first makes containsAll sufficient: two sets of size 3 where one
           // contains all of the other's elements are equal.
           if (c.size() != other.size()) {
               return false;
           } else {
               return c.containsAll((Collection)other);
           }
       }

       public final int setHashCode(@NonNull Collection<?> c) {
           IntrinsicsKt.checkNotNullSafe(c, "");
           int hash = 0;

           Object element;
           // Null elements add 0, and the sum wraps on overflow, which matches the standard Set
           // hash.
           for(Iterator iterator = c.iterator(); iterator.hasNext(); hash += element != null ? element.hashCode() : 0) {
               element = iterator.next();
           }

           return hash;
       }
   }
}
