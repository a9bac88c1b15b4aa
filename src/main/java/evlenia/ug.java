package evlenia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda under its obfuscated name. Its bodies take otuwr continuations: a
 * coroutine started by kotlinx (launch) reaches their create through the Continuation form. It is an
 * otuwr of Unit as their create's result is, which they cast to themselves.
 */
public abstract class ug extends SuspendLambda implements otuwr<Unit> {
    public ug(int arity, otuwr<?> completion) {
        super(arity, completion);
    }

    public ug(int arity) {
        super(arity);
    }

    public otuwr<Unit> create(Object value, otuwr<?> completion) {
        return otuwr.of(super.create(value, completion));
    }

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, otuwr.of(completion));
    }
}
