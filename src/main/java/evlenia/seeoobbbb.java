package evlenia;

import kotlin.Unit;

/** A flow (kotlinx Flow under the obfuscated name): collect hands each value to the collector. */
public interface seeoobbbb {
    Object collect(DataFlow<?> dataFlow, otuwr<? super Unit> continuation);
}
