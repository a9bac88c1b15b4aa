/*
 * Exposes another list in reverse order without copying it: the size comes from the delegate, and
 * get maps each index through IndexMath.reverseIndex before reading the delegate.
 */
package evlenia;

import java.util.List;

public class ReversedList<T> extends ListBase<T> {
   @Required
   public final List<T> delegate;

   public ReversedList(@Required List<? extends T> delegate) {
      super();
      IntrinsicsKt.checkNotNullSafe(delegate, "delegate");
      this.delegate = (List<T>)delegate;
   }

   @Override
   public int getSize() {
      return this.delegate.size();
   }

   // 按倒序下标读取底层列表
   @Override
   public T get(int index) {
      return this.delegate.get(IndexMath.reverseIndex(this, index));
   }
}
