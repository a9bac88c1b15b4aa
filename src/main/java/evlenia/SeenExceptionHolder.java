/*
 * Base future that keeps a countdown of remaining inputs and a lazily created set of exceptions
 * already seen, both updated atomically. A static Helper does the compare-and-set and the
 * decrement, using field updaters when they can be created and locking on the instance otherwise.
 * getSeenExceptions creates the set once: the subclass fills a new concurrent set through
 * initSeenExceptions, the set is installed only if the field is still null, and each caller
 * returns whichever set was installed.
 */
package evlenia;

import com.google.common.collect.Sets;
import com.google.common.util.concurrent.AbstractFuture;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

@ElementNullness
@ReflectionAccess(ReflectionAccess.Level.FULL)
@CrossCompiled(emulated = true)
public abstract class SeenExceptionHolder<OutputT> extends AbstractFuture<OutputT> {
   public static final Logger logger = Logger.getLogger(SeenExceptionHolder.class.getName());
   public static final Helper helper;
   /**
    * Null until getSeenExceptions first runs or after clearSeenExceptions.
    */
   @IgnorableReturnMarker
   public volatile Set<Throwable> seenExceptions = null;
   /**
    * Starts at the constructor value and counts down through decrementRemainingCount.
    */
   public volatile int remaining;

   public SeenExceptionHolder(int remaining) {
      this.remaining = remaining;
   }

   /**
    * If two threads both see null, both build and fill a set, but only the first compare-and-set
    * succeeds. The second thread rereads the field and returns the winner's set, discarding its
    * own.
    */
   public final Set<Throwable> getSeenExceptions() {
      Set<Throwable> seen = this.seenExceptions;
      if (seen == null) {
         seen = Sets.newConcurrentHashSet();
         this.initSeenExceptions(seen);
         helper.compareAndSet(this, null, seen);
         seen = this.seenExceptions;
         Objects.requireNonNull(seen);
      }

      return seen;
   }

   /**
    * Static accessors like this one give the locking helper direct access to the fields.
    */
   public static Set setSeenExceptions(SeenExceptionHolder holder, Set seenExceptions) {
      holder.seenExceptions = seenExceptions;
      return seenExceptions;
   }

   public static int decrementRemaining(SeenExceptionHolder holder) {
      return --holder.remaining;
   }

   public static Set readSeenExceptions(SeenExceptionHolder holder) {
      return holder.seenExceptions;
   }

   /**
    * Returns the count after decrementing, so the caller that gets 0 is the one that made the last
    * decrement.
    */
   public final int decrementRemainingCount() {
      return helper.decrement(this);
   }

   /**
    * After clearing, the next getSeenExceptions call builds and fills a fresh set.
    */
   public final void clearSeenExceptions() {
      this.seenExceptions = null;
   }

   public abstract void initSeenExceptions(Set<Throwable> seen);

   public static final class SynchronizedHelper extends Helper {
      public SynchronizedHelper() {
      }

      @Override
      public void compareAndSet(SeenExceptionHolder<?> instance, @IgnorableReturnMarker Set<Throwable> expect, Set<Throwable> update) {
         // Locking on the instance makes the read, compare and write one atomic step when field
         // updaters are unavailable.
         synchronized (instance) {
            if (SeenExceptionHolder.readSeenExceptions(instance) == expect) {
               SeenExceptionHolder.setSeenExceptions(instance, update);
            }
         }

      }

      @Override
      public int decrement(SeenExceptionHolder<?> instance) {
         // Uses the same lock as compareAndSet, so decrements and set installs never interleave on
         // one instance.
         synchronized (instance) {
            return SeenExceptionHolder.decrementRemaining(instance);
         }
      }
   }

   public static final class UpdaterHelper extends Helper {
      public final AtomicReferenceFieldUpdater<SeenExceptionHolder<?>, Set<Throwable>> seenUpdater;
      public final AtomicIntegerFieldUpdater<SeenExceptionHolder<?>> remainingUpdater;

      public UpdaterHelper(AtomicReferenceFieldUpdater seenUpdater, AtomicIntegerFieldUpdater remainingUpdater) {
         this.seenUpdater = seenUpdater;
         this.remainingUpdater = remainingUpdater;
      }

      @Override
      public void compareAndSet(SeenExceptionHolder<?> instance, @IgnorableReturnMarker Set<Throwable> expect, Set<Throwable> update) {
         // Uses a lock-free compare-and-set through the reflective updater. The boolean result is
         // ignored because callers reread the field.
         this.seenUpdater.compareAndSet(instance, expect, update);
      }

      @Override
      public int decrement(SeenExceptionHolder<?> instance) {
         return this.remainingUpdater.decrementAndGet(instance);
      }
   }

   public abstract static class Helper {
      public Helper() {
      }

      public abstract void compareAndSet(SeenExceptionHolder<?> seenExceptionHolder, @IgnorableReturnMarker Set<Throwable> expect, Set<Throwable> update);

      public abstract int decrement(SeenExceptionHolder<?> seenExceptionHolder);
   }

   static {
      Object helper_ = null;
      Throwable thrown = null;

      // Falls back to locking when the field updaters cannot be created
      try {
         helper_ = new UpdaterHelper(AtomicReferenceFieldUpdater.newUpdater(SeenExceptionHolder.class, Set.class, ""), AtomicIntegerFieldUpdater.newUpdater(SeenExceptionHolder.class, ""));
      } catch (Throwable reflectionFailure) {
         helper_ = new SynchronizedHelper();
         thrown = reflectionFailure;
      }

      helper = (Helper)helper_;
      if (thrown != null) {
         // The failure is logged only after a helper is assigned, so class initialisation still
         // completes.
         logger.log(Level.SEVERE, "", thrown);
      }

   }
}
