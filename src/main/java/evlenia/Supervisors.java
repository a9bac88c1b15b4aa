package evlenia;

public final class Supervisors {
    @MayBeNull
    public static final <R> Object supervisorScope(@NeverNull SuspendBlock<? super TaskScope, ? super TaskContinuation<? super R>, ? extends Object> block, @NeverNull TaskContinuation<? super R> continuation) {
        ErrorHandlerObserver scope = new ErrorHandlerObserver<>(continuation.getContext(), continuation);
        Object result = UndispatchedStart.startOrReturn(scope, scope, block);
        if (result == SuspendState.suspendedMarker()) {
            SuspendProbe.probeSuspended(continuation);
        }

        return result;
    }

    // Bit 0 of the mask selects the default (null) parent.
    public static Handle createScopeDefault(TaskJob parent, int mask, Object marker) {
        if ((mask & 1) != 0) {
            parent = null;
        }

        return createScope(parent);
    }

    @NeverNull
    public static final Handle createScope(@MayBeNull TaskJob parent) {
        return new SupervisingJob(parent);
    }

    @DeprecatedApi(
        level = DeprecationSeverity.HIDDEN,
        message = "Since 1.2.0, binary compatibility with versions <= 1.1.x"
    )
    @BinaryName(
        name = "SupervisorJob"
    )
    public static final TaskJob createSupervisorJob(TaskJob parent) {
        return createScope(parent);
    }

    // Bit 0 of the mask selects the default (null) parent.
    public static TaskJob createSupervisorJobDefault(TaskJob parent, int mask, Object marker) {
        if ((mask & 1) != 0) {
            parent = null;
        }

        return createSupervisorJob(parent);
    }
}
