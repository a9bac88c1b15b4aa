package evlenia;

/** Kotlin's BaseContinuationImpl under its obfuscated name. */
public abstract class rebrso extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public rebrso(otuwr<Object> completion) {
        super(completion);
    }
}
