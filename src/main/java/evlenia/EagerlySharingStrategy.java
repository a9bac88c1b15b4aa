package evlenia;

public final class EagerlySharingStrategy implements Clock {
   @Override
   @NeverNull
   public ValueStream<ServiceAction> start(@NeverNull ReadableValue<Integer> subscriptionCount) {
      // Emits only START, whatever the subscriber count, so sharing begins at once and is never
      // asked to stop.
      return Streams.of(ServiceAction.START);
   }

   @Override
   @NeverNull
   public String toString() {
      return "SharingStarted.Eagerly";
   }
}
