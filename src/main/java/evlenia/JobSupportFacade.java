/*
 * A stateless set of static entry points for job and cancellable-continuation operations. Every
 * method makes exactly one call, to JobSupportKt or, for futures, to FutureHandles, and returns
 * that call's result unchanged. Method names often differ from the call they make, so the target
 * named inside each body decides the behaviour. Overloads that take an int mask and an Object
 * marker pass both through untouched to a JobSupportKt overload of the same shape.
 */
package evlenia;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class JobSupportFacade {
	@Deprecated(
			message = "Since 1.2.0, binary compatibility with versions <= 1.1.x",
			level = DeprecationLevel.HIDDEN
	)
	public static final void cancelJobWithCause(Job job, Throwable cause) {
		JobSupportKt.cancelJobWithCause(job, cause);
	}

	@NonNull
	@Keep2
	public static final ChildHandle attachFuture(@NonNull Job job, @NonNull Future<?> future) {
		return FutureHandles.create(job, future);
	}

	public static final void linkFuture(@NonNull FutureHolder<?> holder, @NonNull Future<?> future) {
		FutureHandles.link(holder, future);
	}

	/**
	 * Despite its name, this forwards to JobSupportKt.cancelInternal. The method actually named
	 * cancelInternal below forwards to doneScanning instead, so the two cannot be swapped.
	 */
	public static final void cancelContinuation(@NonNull CancellableContinuation continuation, @Nullable CancellationException cause) {
		JobSupportKt.cancelInternal(continuation, cause);
	}

	/**
	 * Calls the single-argument doneScanning overload; resumeContinuationWithException and
	 * cancelInternal reach other overloads of the same method that take more arguments.
	 */
	public static final void releaseContinuation(@NonNull CancellableContinuation continuation) {
		JobSupportKt.doneScanning(continuation);
	}

	public static void resumeContinuationWithException(CancellableContinuation continuation, Throwable cause, int mask, Object marker) {
		JobSupportKt.doneScanning(continuation, cause, mask, marker);
	}

	public static void cancelContinuationOrDefault(CancellableContinuation continuation, CancellationException cause, int mask, Object marker) {
		JobSupportKt.cancelInternal(continuation, cause, mask, marker);
	}

	public static void cancelContinuationDefault(CancellableContinuation continuation, CancellationException cause, int mask, Object marker) {
		JobSupportKt.cancel(continuation, cause, mask, marker);
	}

	@Deprecated(
			message = "Since 1.2.0, binary compatibility with versions <= 1.1.x",
			level = DeprecationLevel.HIDDEN
	)
	public static final void detachFromParent(CancellableContinuation continuation) {
		JobSupportKt.detachFromParent(continuation);
	}

	@Deprecated(
			message = "Since 1.2.0, binary compatibility with versions <= 1.1.x",
			level = DeprecationLevel.HIDDEN
	)
	public static final boolean tryCancelWithCause(CancellableContinuation continuation, Throwable cause) {
		return JobSupportKt.cancelImpl(continuation, cause);
	}

	/**
	 * Returns the Handle from JobSupportKt.invokeOnCompletion; only the mask and marker are
	 * passed, with no callback.
	 */
	public static Handle invokeOnCompletion(Job job, int mask, Object marker) {
		return JobSupportKt.invokeOnCompletion(job, mask, marker);
	}

	public static final boolean isCompletedContinuation(@NonNull CancellableContinuation continuation) {
		return JobSupportKt.isCompletedContinuation(continuation);
	}

	public static final void cancelInternal(@NonNull CancellableContinuation continuation, @Nullable CancellationException cause) {
		JobSupportKt.doneScanning(continuation, cause);
	}

	@Deprecated(
			message = "Since 1.2.0, binary compatibility with versions <= 1.1.x",
			level = DeprecationLevel.HIDDEN
	)
	public static final void cancelAllChildren(Job job) {
		JobSupportKt.cancelAllChildren(job);
	}

	public static final void cancelJob(@NonNull Job job, @NonNull String message, @Nullable Throwable cause) {
		JobSupportKt.cancelJob(job, message, cause);
	}

	/**
	 * Reaches JobSupportKt.cancel with a nullable CancellationException, whereas cancelJob passes
	 * a message string plus an optional Throwable.
	 */
	public static final void cancelJobExplicit(@NonNull Job job, @Nullable CancellationException cause) {
		JobSupportKt.cancel(job, cause);
	}

	public static void cancelJobDefault(Job job, CancellationException cause, int mask, Object marker) {
		JobSupportKt.cancelJob(job, cause, mask, marker);
	}

	@NonNull
	public static final Handle disposeOnCancel(@Nullable Job job) {
		return JobSupportKt.disposeOnCompletion(job);
	}

	public static boolean tryResumeDefault(CancellableContinuation continuation, Throwable cause, int mask, Object marker) {
		return JobSupportKt.tryResume(continuation, cause, mask, marker);
	}

	public static void cancelJobWithDefault(Job job, String message, Throwable cause, int mask, Object marker) {
		JobSupportKt.cancelJobWithCause(job, message, cause, mask, marker);
	}

	@NonNull
	public static final ChildHandle attachChild(@NonNull Job job, @NonNull ChildHandle child) {
		return JobSupportKt.attachChild(job, child);
	}

	@Deprecated(
			message = "Since 1.2.0, binary compatibility with versions <= 1.1.x",
			level = DeprecationLevel.HIDDEN
	)
	@JvmName(
			name = "Job"
	)
	public static final Job ensureJob(Job parent) {
		return JobSupportKt.createJob(parent);
	}

	@Nullable
	public static final Object awaitJob(@NonNull Job job, @NonNull Continuation<? super Unit> continuation) {
		return JobSupportKt.join(job, continuation);
	}

	public static void cancelJobWithCauseDefault(Job job, Throwable cause, int mask, Object marker) {
		JobSupportKt.cancel(job, cause, mask, marker);
	}

	@Deprecated(
			message = "Since 1.2.0, binary compatibility with versions <= 1.1.x",
			level = DeprecationLevel.HIDDEN
	)
	public static final void resumeWithException(CancellableContinuation continuation, Throwable cause) {
		JobSupportKt.resumeWith(continuation, cause);
	}

	@NonNull
	public static final Job jobOf(@NonNull CancellableContinuation continuation) {
		return JobSupportKt.getJob(continuation);
	}

	public static Job attachJobDefault(Job job, int mask, Object marker) {
		return JobSupportKt.attachJob(job, mask, marker);
	}

	public static final void completeJob(@NonNull Job job) {
		JobSupportKt.complete(job);
	}

	@Deprecated(
			message = "Since 1.2.0, binary compatibility with versions <= 1.1.x",
			level = DeprecationLevel.HIDDEN
	)
	public static final void completeContinuation(CancellableContinuation continuation) {
		JobSupportKt.complete(continuation);
	}
}
