/*
 * Immutable coroutine stack frame link that pairs an optional caller frame with a required stack
 * trace element. A chain of these can be walked upward through getCallerFrame until it returns
 * null.
 */
package evlenia;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class CallerFrameInfo implements CoroutineStackFrame {
  @MaybeNull
  public final CoroutineStackFrame callerFrame;
  @NeverNull
  public final StackTraceElement stackTraceElement;

  public CallerFrameInfo(@MaybeNull CoroutineStackFrame callerFrame, @NeverNull StackTraceElement stackTraceElement) {
    super();
    this.callerFrame = callerFrame;
    this.stackTraceElement = stackTraceElement;
  }

  @Override
  @MaybeNull
  public CoroutineStackFrame getCallerFrame() {
    return callerFrame;
  }

  @Override
  @NeverNull
  public StackTraceElement getStackTraceElement() {
    return stackTraceElement;
  }
}
