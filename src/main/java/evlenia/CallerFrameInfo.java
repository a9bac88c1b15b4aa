package evlenia;

public final class CallerFrameInfo implements CallerFrame {
  @MaybeNull
  public final CallerFrame callerFrame;
  @NeverNull
  public final StackTraceElement stackTraceElement;

  public CallerFrameInfo(@MaybeNull CallerFrame callerFrame, @NeverNull StackTraceElement stackTraceElement) {
    super();
    this.callerFrame = callerFrame;
    this.stackTraceElement = stackTraceElement;
  }

  @Override
  @MaybeNull
  public CallerFrame getCallerFrame() {
    return callerFrame;
  }

  @Override
  @NeverNull
  public StackTraceElement getStackTraceElement() {
    return stackTraceElement;
  }
}
