package evlenia;

import _COROUTINE.CoroutineDebuggingKt;

/** kotlinx's artificialFrame: a frame named after a marker class at the place the throwable was made. */
public final class StackTraces {
    public static StackTraceElement findFrame(Throwable throwable, String name) {
        StackTraceElement top = throwable.getStackTrace()[0];
        return new StackTraceElement(CoroutineDebuggingKt.getARTIFICIAL_FRAME_PACKAGE_NAME() + "." + name, "_", top.getFileName(), top.getLineNumber());
    }
}
