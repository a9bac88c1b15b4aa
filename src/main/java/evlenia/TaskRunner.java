/*
 * Runs one bounded parallel scan over a list of paths. Each path becomes a pending entry at
 * position 0. Scanner tasks work on these entries, and dispatcher tasks pass finished entries from
 * the results queue to the listener. The active and started flags refuse a second run while one is
 * under way. After submitting its tasks, the method shuts the pool down and waits up to the
 * configured timeout, then interrupts anything still running. Both flags are reset before it
 * returns.
 */
package evlenia;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TaskRunner {
   @NotNull
   public final LinkedBlockingQueue<LinkInfo> results;
   @Nullable
   public ExecutorService executor;
   public volatile boolean active;
   public volatile boolean started;
   @NotNull
   public final LinkedBlockingQueue<LinkInfo> pendingTasks;
   public int state;
   public int threadCount;

   public TaskRunner() {
      // At least two, so a single-core device still gets two scanners and a four-thread pool.
      this.threadCount = Math.max(Runtime.getRuntime().availableProcessors(), 2);
      this.pendingTasks = new LinkedBlockingQueue();
      this.results = new LinkedBlockingQueue();
   }

   // Returns 1 when the run completed, 2 if a run is already active,
   // 3 if waiting was interrupted and 4 if the flags were cleared during the run.
   public final int run(@NotNull Context context, @NotNull List<String> paths, int depth, @NotNull TaskListener onTaskComplete) {
      if (!this.active && !this.started) {
         int result = 1;
         this.state = 1;
         this.started = true;
         this.active = true;
         // Both queues are cleared so entries from an earlier run cannot reach this one.
         this.pendingTasks.clear();
         this.results.clear();
         // The pool has 2*threadCount threads but receives 3*threadCount tasks. With 4 cores that
         // is 8 threads for 4 scanners and 8 dispatchers, so 4 dispatchers wait until another task
         // returns.
         this.executor = Executors.newFixedThreadPool(this.threadCount * 2);
         for (String path : paths) {
            LinkInfo link = new LinkInfo();
            link.position = 0;
            link.title = path;
            this.pendingTasks.add(link);
         }

         try {
            int scannerCount = this.threadCount;
            for (int i = 0; i < scannerCount; i++) {
               ExecutorService current = this.executor;
               if (current != null && !current.isShutdown()) {
                  this.executor.execute(new FileScanner2(context, depth, this));
               }
            }

            int dispatcherCount = this.threadCount * 2;
            for (int i = 0; i < dispatcherCount; i++) {
               ExecutorService current = this.executor;
               if (current != null && !current.isShutdown()) {
                  this.executor.execute(new ResultDispatcher(this, onTaskComplete));
               }
            }
         } catch (Throwable ignored) {
         }

         boolean interrupted;
         try {
            ExecutorService current = this.executor;
            if (current != null) {
               current.shutdown();
            }

            long timeoutMs = AppComponent.impl.getScanConfig().getTimeout();
            ExecutorService waiting = this.executor;
            // On timeout or a missing executor, shutdownNow interrupts the remaining workers; the
            // result stays 1 unless the flags were cleared.
            if (waiting == null || !waiting.awaitTermination(timeoutMs, TimeUnit.MILLISECONDS)) {
               ExecutorService remaining = this.executor;
               if (remaining != null) {
                  remaining.shutdownNow();
               }
            }

            interrupted = false;
         } catch (InterruptedException e) {
            ExecutorService current = this.executor;
            if (current != null) {
               current.shutdownNow();
            }

            interrupted = true;
         }

         if (interrupted) {
            result = 3;
         } else if (!this.started && !this.active) {
            result = 4;
         }

         // The flags are reset after every started run so a later call can begin; state 2 marks
         // the run as finished.
         this.started = false;
         this.active = false;
         this.state = 2;
         return result;
      } else {
         return 2;
      }
   }

   /**
    * Receives each entry a dispatcher takes from results; several dispatchers can call it at the
    * same time on pool threads.
    */
   public static interface TaskListener {
      void onTask(@NotNull LinkInfo link);
   }

   /** Hands the entries the scanners finished to the listener while the run is active. */
   public static final class ResultDispatcher implements Runnable {
      public final TaskRunner runner;
      public final TaskListener listener;

      public ResultDispatcher(TaskRunner runner, TaskListener listener) {
         this.runner = runner;
         this.listener = listener;
      }

      @Override
      public void run() {
         while (this.runner.active) {
            LinkInfo next;
            try {
               // A 500 ms poll that returns nothing ends this dispatcher even while the run is
               // still active; later results reach only dispatchers that are still polling.
               next = this.runner.results.poll(500L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
               // Interruption, such as from shutdownNow, ends the dispatcher.
               return;
            }
            if (next == null) {
               return;
            }
            try {
               this.listener.onTask(next);
            } catch (Throwable e) {
               // A failing entry must not stop the dispatcher
            }
         }
      }
   }
}
