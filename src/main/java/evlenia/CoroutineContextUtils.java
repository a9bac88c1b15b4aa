/*
 * Looks up or removes a coroutine context element by key, with the same matching rules in both
 * helpers. A polymorphic AbstractCoroutineContextKey matches when the element's key is one of its
 * sub-keys and tryCast accepts the element. Any other key matches only the identical key object.
 */
package evlenia;

import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CoroutineContextUtils {

    @MaybeNull
    @ExperimentalApi
    @Since(version = "1.3")
    public static final <E extends CoroutineContext.Element> E getElement(@NeverNull CoroutineContext.Element element, @NeverNull CoroutineContext.Key<E> key) {
        NullChecks.checkParameter(element, "<this>");
        NullChecks.checkParameter(key, "key");
        // Polymorphic keys are checked through isSubKey and tryCast, so a base key can also find
        // elements registered under derived keys.
        boolean isAbstractKey = key instanceof AbstractCoroutineContextKey;
        CoroutineContext.Element result = null;
        if (isAbstractKey) {
            AbstractCoroutineContextKey abstractKey = (AbstractCoroutineContextKey) key;
            if (abstractKey.isSubKey$kotlin_stdlib(element.getKey())) {
                CoroutineContext.Element castElement = abstractKey.tryCast$kotlin_stdlib(element);
                // A tryCast result that is null or not an Element leaves result null, so the
                // lookup returns null.
                if (castElement instanceof CoroutineContext.Element) {
                    result = castElement;
                }
            }
            return (E) result;
        }
        // Plain keys are compared by reference, not equals, so a different key object that is
        // equal still gives null.
        return element.getKey() != key ? null : (E) element;
    }

    @NeverNull
    @ExperimentalApi
    @Since(version = "1.3")
    public static final CoroutineContext minusKey(@NeverNull CoroutineContext.Element element, @NeverNull CoroutineContext.Key<?> key) {
        CoroutineContext context = element;
        NullChecks.checkParameter(element, "<this>");
        NullChecks.checkParameter(key, "key");
        if (key instanceof AbstractCoroutineContextKey) {
            AbstractCoroutineContextKey abstractKey = (AbstractCoroutineContextKey) key;
            // A matching element becomes the empty context, because removing it from a
            // single-element context leaves nothing; otherwise the element is returned unchanged.
            return abstractKey.isSubKey$kotlin_stdlib(element.getKey()) && abstractKey.tryCast$kotlin_stdlib(element) != null ? EmptyCoroutineContext.INSTANCE : context;
        }
        return element.getKey() == key ? EmptyCoroutineContext.INSTANCE : context;
    }
}
