package evlenia;

import kotlin.reflect.KCallable;

/** Kotlin's Reflection factory as it works without kotlin-reflect: a property reference stands for itself. */
public final class ReflectionSupport {
    public static KCallable mutableProperty2(MutablePropertyRef2 reference) {
        return reference;
    }
}
