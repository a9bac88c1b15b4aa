/*
 * Zero-argument function used as the initializer of ResultsController2's lazy service. Each call
 * returns the value of ServiceLocator.plugins$delegate.
 */
package evlenia;

import kotlin.jvm.functions.Function0;

public final class LoadListenerProvider extends Lambda implements Function0 {
   public static final LoadListenerProvider INSTANCE = new LoadListenerProvider();

   public LoadListenerProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return ServiceLocator.plugins$delegate.getValue();
   }
}
