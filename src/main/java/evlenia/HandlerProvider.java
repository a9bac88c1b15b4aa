/*
 * A stateless singleton zero-argument function that returns the AdHandler held by ServiceLocator's
 * lazy delegate. It serves as a lazy initializer.
 */
package evlenia;

import kotlin.jvm.functions.Function0;

public final class HandlerProvider extends FunctionBase implements Function0 {
   public static final HandlerProvider INSTANCE = new HandlerProvider();

   public HandlerProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return (AdHandler) ServiceLocator.clipboard$delegate.getValue();
   }
}
