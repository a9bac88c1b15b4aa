/*
 * Supplies the AdHandler behind ResultLoader3's lazy root handler by reading the ServiceLocator's
 * lazy value each time it is invoked.
 */
package evlenia;

import kotlin.jvm.functions.Function0;

public final class ResultLoaderRootProvider extends FunctionBase implements Function0 {
   public static final ResultLoaderRootProvider INSTANCE = new ResultLoaderRootProvider();

   @Override
   public Object invoke() {
      return (AdHandler) ServiceLocator.notes$delegate.getValue();
   }

   public ResultLoaderRootProvider() {
      // The super call declares a function arity of zero.
      super(0);
   }
}
