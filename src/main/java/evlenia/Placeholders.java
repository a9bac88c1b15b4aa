package evlenia;

public final class Placeholders {
   /**
    * A single shared value, built once at class load from the coroutine-suspended marker wrapped
    * in a Result.
    */
   @NotNull
   public static final Object EMPTY = Result.constructor_impl(IntrinsicsKt.getCOROUTINE_SUSPENDED());

   public static final Object getEMPTY() {
      return EMPTY;
   }

   @OptIn(
      markerClass = {ExperimentalApi.class}
   )
   @Since(
      version = "1.7"
   )
   public static final <T, R> R applyFunction(@NotNull BlockFunction<T, R> block, T receiver) {
      // Runs the block's function against receiver and returns its result.
      return (new FunctionApplier<>(block.getBlock(), receiver)).apply();
   }

   /**
    * Does nothing.
    */
   public static void noop() {
   }
}
