package evlenia;

/** Kotlin's Lambda (kotlin.jvm.internal.Lambda) under another name its callers use. */
public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
