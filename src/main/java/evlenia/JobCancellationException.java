/*
 * Cancellation exception that records the job being cancelled and compares by content. Two
 * instances are equal when message, job and cause all match, and the hash mixes the same three
 * values. No stack frames are recorded when one is created. The job field is transient, so it is
 * left out when the exception is serialized.
 */
package evlenia;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

@SourceDebugExtension("SMAP\nExceptions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Exceptions.kt\nkotlinx/coroutines/JobCancellationException\n+ 2 ArrayIntrinsics.kt\nkotlin/ArrayIntrinsicsKt\n*L\n1#1,76:1\n26#2:77\n*S KotlinDebug\n*F\n+ 1 Exceptions.kt\nkotlinx/coroutines/JobCancellationException\n*L\n44#1:77\n*E\n")
public final class JobCancellationException extends CancellationException implements CopyableThrowable<JobCancellationException> {
   @NotNull
   @JvmField
   public final transient Job job;

   public JobCancellationException(@NotNull String message, @Nullable Throwable cause, @NotNull Job job) {
      super(message);
      this.job = job;
      // A null cause leaves the cause unset; initCause can succeed only once per throwable, and
      // super(message) has not set one.
      if (cause != null) {
         this.initCause(cause);
      }

   }

   @Override
   @Nullable
   public JobCancellationException createCopy() {
      return null;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof JobCancellationException) {
            JobCancellationException exception = (JobCancellationException)other;
            // Intrinsics.areEqual treats two nulls as equal, so instances that both lack a message
            // or a cause can still match.
            if (Intrinsics.areEqual(exception.getMessage(), this.getMessage()) && Intrinsics.areEqual(exception.job, this.job) && Intrinsics.areEqual(exception.getCause(), this.getCause())) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   @NotNull
   public Throwable fillInStackTrace() {
      // An empty trace replaces the stack walk, which makes construction cheap; returning this
      // satisfies the fillInStackTrace contract.
      StackTraceElement[] emptyTrace = new StackTraceElement[0];
      this.setStackTrace(emptyTrace);
      return this;
   }

   @Override
   public int hashCode() {
      String message = this.getMessage();
      // Example: message hash 1 and job hash 2 give (1*31+2)*31 = 1023, and a cause with hash 5
      // makes the result 1028.
      int result = (message.hashCode() * 31 + this.job.hashCode()) * 31;
      Throwable cause = this.getCause();
      if (cause != null) {
         int causeHash = cause.hashCode();
         return result + causeHash;
      }

      return result;
   }

   @Override
   @NotNull
   public String toString() {
      return super.toString() + "; job=" + this.job;
   }
}
