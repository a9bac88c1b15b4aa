package evlenia;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SchedulerConverters {
   @Marker
   public static void initialize() {
   }

   @NotNullable
   @ExportName(
      name = "from"
   )
   public static final Scheduler asScheduler(@NotNullable Executor executor) {
      Scheduler result;
      if (executor instanceof SchedulerExecutor) {
         Scheduler existing = ((executor instanceof SchedulerExecutor) ? (SchedulerExecutor)executor : null).scheduler;
         if (existing != null) {
            result = existing;
            return result;
         }
      }

      result = new ExecutorScheduler(executor);
      return result;
   }

   @NotNullable
   public static final Executor asExecutor(@NotNullable Scheduler scheduler) {
      Executor result;
      if (scheduler instanceof SchedulerWithExecutor) {
         Executor existing = ((scheduler instanceof SchedulerWithExecutor) ? (SchedulerWithExecutor)scheduler : null).getExecutor();
         if (existing != null) {
            result = existing;
            return result;
         }
      }

      result = new SchedulerExecutor(scheduler);
      return result;
   }

   @NotNullable
   @ExportName(
      name = "from"
   )
   public static final SchedulerWithExecutor asSchedulerFromService(@NotNullable ExecutorService service) {
      return new ExecutorScheduler(service);
   }
}
