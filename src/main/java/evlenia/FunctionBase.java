package evlenia;

/** Kotlin's Lambda (kotlin.jvm.internal.Lambda) under another name its callers use. */
public abstract class FunctionBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
