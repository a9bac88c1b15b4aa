package evlenia;

/** Kotlin's Lambda under its obfuscated name. */
public abstract class wosrboboo<R> extends kotlin.jvm.internal.Lambda<R> {
    public wosrboboo(int arity) {
        super(arity);
    }
}
