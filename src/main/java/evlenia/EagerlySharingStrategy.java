/*
 * A SharingStarted policy that emits a single START and ignores the subscriber count, so sharing
 * begins at once and this policy never stops it, even with zero subscribers.
 */
package evlenia;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class EagerlySharingStrategy implements SharingStarted {
   @Override
   @NeverNull
   public Flow<SharingCommand> command(@NeverNull StateFlow<Integer> subscriptionCount) {
      return FlowKt.flowOf(SharingCommand.START);
   }

   @Override
   @NeverNull
   public String toString() {
      return "SharingStarted.Eagerly";
   }
}
