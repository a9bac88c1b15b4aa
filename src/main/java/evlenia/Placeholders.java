package evlenia;

public final class Placeholders {
   /**
    * A single shared value, built once at class load from the coroutine-suspended marker wrapped
    * in a Result.
    */
   @NotNull
   public static final Object EMPTY = Result.constructor_impl(kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED());

   public static final Object getEMPTY() {
      return EMPTY;
   }

   @OptIn(
      markerClass = {ExperimentalApi.class}
   )
   @Since(
      version = "1.7"
   )
   public static final <T, R> R applyFunction(@NotNull kotlin.DeepRecursiveFunction<T, R> block, T receiver) {
      // Runs the block's function against receiver (Kotlin's DeepRecursiveScopeImpl call loop) and returns its result.
      return kotlin.DeepRecursiveKt.invoke(block, receiver);
   }

   /**
    * Does nothing.
    */
   public static void noop() {
   }
}
