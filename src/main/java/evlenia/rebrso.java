package evlenia;

/** Kotlin's BaseContinuationImpl under its obfuscated name. */
public abstract class rebrso extends kotlin.coroutines.jvm.internal.BaseContinuationImpl implements otuwr<Object> {
    public rebrso(otuwr<?> completion) {
        super(completion);
    }
}
