/*
 * Pairs a ChainableFunction with a plain Function and exposes chaining combinators over the pair.
 * Every method, including apply, hands this object or its two parts to a matching FunctionUtils
 * helper. The combining logic therefore lives in FunctionUtils, and this class only holds the two
 * final fields.
 */
package evlenia;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class ChainedFunction implements ChainableFunction {
   public final ChainableFunction first;
   public final Function second;
   
   @Override
   public ChainableFunction andThen(Function fn) {
      return FunctionUtils.andThenFn(this, fn);
   }

   @Override
   public Consumer2 andThen(Consumer con) {
      return FunctionUtils.andThenConsumer(this, con);
   }

   @Override
   public final Object apply(Object input) throws IOException {
      // Both parts and the input go to applyChain, and any IOException it raises passes straight
      // through to the caller.
      return FunctionUtils.applyChain(this.first, this.second, input);
   }
   
   @Override
   public ChainableFunction compose(Function fn) {
      return FunctionUtils.composeChain(this, fn);
   }

   @Override
   public Holder defaultTo(Supplier sup) {
      return FunctionUtils.defaultToChain(this, sup);
   }
   
   @Override
   public Holder orElse(Holder b) {
      return FunctionUtils.orElseChain(this, b);
   }

   @Override
   public Consumer2 consume(Consumer2 con) {
      return FunctionUtils.consumeChain(this, con);
   }

   @Override
   public ChainableFunction prepend(ChainableFunction fn) {
      return FunctionUtils.prependChain(this, fn);
   }

   @Override
   public ChainableFunction append(ChainableFunction fn) {
      return FunctionUtils.appendChain(this, fn);
   }

   /**
    * Both parts are stored exactly as given, with no null checks.
    */
   public ChainedFunction(ChainableFunction first, Function second) {
      this.first = first;
      this.second = second;
   }
}
