package evlenia;

/** Kotlin's Lambda (kotlin.jvm.internal.Lambda) under another name its callers use. */
public abstract class ArityLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
