/*
 * Wraps one non-null object as a Glide Resource with a fixed size of 1 and a recycle that releases
 * nothing.
 */
package evlenia;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

public class ConstantResource<T> implements Resource<T> {
   public final T data;

   public ConstantResource(@NonNull T value) {
      this.data = Preconditions.checkNotNull(value);
   }

   @NonNull
   @Override
   public final T get() {
      return this.data;
   }

   @Override
   public final int getSize() {
      return 1;
   }

   @Override
   public void recycle() {
   }

   @NonNull
   @Override
   public Class<T> getResourceClass() {
      // The class comes from the runtime object, so a subclass instance reports its subclass.
      return (Class<T>)this.data.getClass();
   }

}
