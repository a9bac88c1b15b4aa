/*
 * Shared constants for completion bookkeeping: three int modes, five NamedValue sentinels and two
 * EmptyState instances. Each constant is created once, so every getter hands back the same object
 * on every call. wrapCause and unwrapCause convert between a bare CompletionCause and an
 * ExceptionWrapper around it.
 */
package evlenia;

public final class CompletionStates {
	public static final int UNSET = -1;
	public static final int NORMAL = 0;
	public static final int ROOT = 1;

	@NonNull
	public static final NamedValue COMPLETING_ALREADY = new NamedValue("COMPLETING_ALREADY");

	@NonNull
	@Embedded
	public static final NamedValue COMPLETING_WAITING_CHILDREN = new NamedValue("COMPLETING_WAITING_CHILDREN");

	@NonNull
	public static final NamedValue COMPLETING_RETRY = new NamedValue("COMPLETING_RETRY");

	@NonNull
	public static final NamedValue TOO_LATE_TO_CANCEL = new NamedValue("TOO_LATE_TO_CANCEL");

	@NonNull
	public static final NamedValue SEALED = new NamedValue("SEALED");

	@NonNull
	public static final EmptyState EMPTY_INACTIVE = new EmptyState(false);

	@NonNull
	public static final EmptyState EMPTY_ACTIVE = new EmptyState(true);

	public static final NamedValue getSealed() {
		return SEALED;
	}

	@Nullable
	public static final Object unwrapCause(@Nullable Object state) {
		ExceptionWrapper wrapper;
		if (state instanceof ExceptionWrapper) {
			wrapper = (ExceptionWrapper) state;
		} else {
			wrapper = null;
		}

		if (wrapper != null) {
			CompletionCause cause = wrapper.cause;
			if (cause != null) {
				state = cause;
			}
		}

		return state;
	}

	/**
	 * Returns the EmptyState built with true, which is the same object as EMPTY_ACTIVE.
	 */
	public static final EmptyState getTrueResult() {
		return EMPTY_ACTIVE;
	}

	public static final NamedValue getTooLateToCancel() {
		return TOO_LATE_TO_CANCEL;
	}

	@Nullable
	public static final Object wrapCause(@Nullable Object state) {
		// Only a CompletionCause gets wrapped; any other value, null included, passes through as
		// is.
		return state instanceof CompletionCause ? new ExceptionWrapper((CompletionCause) state) : state;
	}

	public static final NamedValue getCompletingAlreadyState() {
		return COMPLETING_ALREADY;
	}

	public static final NamedValue getCompletingRetry() {
		return COMPLETING_RETRY;
	}

	public static final EmptyState getEmptyInactive() {
		return EMPTY_INACTIVE;
	}
}
