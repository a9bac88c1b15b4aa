/*
 * Converts between java.util.concurrent executors and kotlinx coroutine dispatchers without
 * nesting wrappers. asScheduler returns the dispatcher stored in a SchedulerExecutor and
 * asExecutor returns the executor of an ExecutorCoroutineDispatcher when that value is non-null.
 * Otherwise each wraps its argument, in ExecutorCoroutineDispatcherImpl or SchedulerExecutor. A
 * dispatcher passed through asExecutor and back through asScheduler is therefore the same object
 * when the wrapper holds it. asSchedulerFromService always creates a new dispatcher.
 */
package evlenia;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

public final class SchedulerConverters {
   @Marker
   public static void initialize() {
   }

   @NotNullable
   @ExportName(
      name = "from"
   )
   public static final CoroutineDispatcher asScheduler(@NotNullable Executor executor) {
      CoroutineDispatcher result;
      if (executor instanceof SchedulerExecutor) {
         // A SchedulerExecutor whose scheduler field is null falls through to a new wrapper.
         CoroutineDispatcher existing = ((executor instanceof SchedulerExecutor) ? (SchedulerExecutor)executor : null).scheduler;
         if (existing != null) {
            result = existing;
            return result;
         }
      }

      result = new ExecutorCoroutineDispatcherImpl(executor);
      return result;
   }

   @NotNullable
   public static final Executor asExecutor(@NotNullable CoroutineDispatcher scheduler) {
      Executor result;
      if (scheduler instanceof ExecutorCoroutineDispatcher) {
         // An ExecutorCoroutineDispatcher returning a null executor falls through to a new
         // SchedulerExecutor.
         Executor existing = ((scheduler instanceof ExecutorCoroutineDispatcher) ? (ExecutorCoroutineDispatcher)scheduler : null).getExecutor();
         if (existing != null) {
            result = existing;
            return result;
         }
      }

      result = new SchedulerExecutor(scheduler);
      return result;
   }

   /**
    * Exported under the same name "from" as asScheduler; the parameter type tells the two apart.
    */
   @NotNullable
   @ExportName(
      name = "from"
   )
   public static final ExecutorCoroutineDispatcher asSchedulerFromService(@NotNullable ExecutorService service) {
      return new ExecutorCoroutineDispatcherImpl(service);
   }
}
