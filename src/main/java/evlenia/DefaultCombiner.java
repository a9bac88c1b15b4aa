/*
 * Singleton Combinable with order -1. merge ignores the given parts and returns a new
 * CombinedResultImpl built from fixed arguments, and describe uses the interface's default.
 */
package evlenia;

import java.util.List;

@KeepClass
public final class DefaultCombiner implements Combinable {
   @Intrinsic
   public static final DefaultCombiner INSTANCE = new DefaultCombiner();

   @Override
   public int getOrder() {
      return -1;
   }

   @Override
   @MaybeNull
   public String describe() {
      return Combinable.DefaultImpls.describe(this);
   }

   @Override
   @Intrinsic
   public DefaultCombineRes merge(@Intrinsic List<? extends Combinable> parts) {
      return new CombinedResultImpl(null, null, 2, null);
   }
}
