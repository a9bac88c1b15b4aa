package evlenia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A flow (kotlinx Flow under the obfuscated name): collect hands each value to the collector. */
public interface seeoobbbb {
    Object collect(DataFlow<?> dataFlow, Continuation<? super Unit> continuation);
}
