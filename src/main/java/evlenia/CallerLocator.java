/*
 * Captures the current stack in a fresh exception and asks StackTraces for the frame matched by an
 * anchor class's simple name.
 */
package evlenia;

public final class CallerLocator {
    @NeverNull
    public final StackTraceElement locateCaller() {
        return StackTraces.findFrame(new Exception(), CallerAnchor.class.getSimpleName());
    }

    @NeverNull
    public final StackTraceElement locateCallee() {
        return StackTraces.findFrame(new Exception(), CalleeAnchor.class.getSimpleName());
    }
}
