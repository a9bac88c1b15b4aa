/*
 * Lock-free arithmetic on an AtomicLong holding an outstanding request count. Long.MAX_VALUE means
 * unbounded and is never changed. In the WithCancel variants, Long.MIN_VALUE marks a cancelled
 * counter and is returned untouched. Each updater rereads and retries its compareAndSet until no
 * other thread has changed the value in between.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureHelper {
   public BackpressureHelper() {
      super();

      // Static helpers only; constructing one always throws.
      throw new IllegalStateException("No instances!");
   }

   public static long produced(AtomicLong requested, long n) {
      long r;
      long u;
      do {
         r = requested.get();
         if (r == Long.MAX_VALUE) {
            return Long.MAX_VALUE;
         }

         u = r - n;
         // Overshoot is reported and clamped: r=3, n=5 gives u=-2, which is sent to
         // RxPlugins.onError, and 0 is stored.
         if (u < 0L) {
            RxPlugins.onError(new IllegalStateException("More produced than requested: " + u));
            u = 0L;
         }
      } while (!requested.compareAndSet(r, u));

      // produced methods return the new count, unlike the add methods, which return the previous
      // one.
      return u;
   }

   public static long producedWithCancel(AtomicLong requested, long n) {
      long r;
      long u;
      do {
         r = requested.get();
         if (r == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
         }

         if (r == Long.MAX_VALUE) {
            return Long.MAX_VALUE;
         }

         u = r - n;
         if (u < 0L) {
            RxPlugins.onError(new IllegalStateException("More produced than requested: " + u));
            u = 0L;
         }
      } while (!requested.compareAndSet(r, u));

      return u;
   }

   public static long addRequested(AtomicLong requested, long n) {
      while (true){
         long r = requested.get();
         if (r == Long.MAX_VALUE) {
            return Long.MAX_VALUE;
         }

         long u = addCap(r, n);
         if (requested.compareAndSet(r, u)) {
            // Returns the count before the addition, so 0 tells the caller the counter was idle.
            return r;
         }
      }
   }

   public static long addRequestedWithCancel(AtomicLong requested, long n) {
      while (true){
         long r = requested.get();
         if (r == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
         }

         if (r == Long.MAX_VALUE) {
            return Long.MAX_VALUE;
         }

         long u = addCap(r, n);
         if (requested.compareAndSet(r, u)) {
            return r;
         }
      }
   }

   public static long addCap(long a, long b) {
      long u = a + b;
      // For non-negative inputs a wrapped, negative sum means overflow: Long.MAX_VALUE-1 + 2 wraps
      // negative and is capped to Long.MAX_VALUE.
      return u < 0L ? Long.MAX_VALUE : u;
   }

   public static long multiplyCap(long a, long b) {
      long u = a * b;
      // If neither operand has bits at or above bit 31 the product cannot overflow and the
      // division check is skipped; otherwise u/a != b detects a wrapped product and caps it.
      return (a | b) >>> 31 != 0L && u / a != b ? Long.MAX_VALUE : u;
   }
}
