package evlenia;

/** Kotlin's Lambda (kotlin.jvm.internal.Lambda) under the name its callers use. */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
