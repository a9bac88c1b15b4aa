package evlenia;

public final class CoroutineContextUtils {

    @MaybeNull
    @ExperimentalApi
    @Since(version = "1.3")
    public static final <E extends ContextSet.ContextElement> E getElement(@NeverNull ContextSet.ContextElement element, @NeverNull ContextSet.ContextKey<E> key) {
        NullChecks.checkParameter(element, "<this>");
        NullChecks.checkParameter(key, "key");
        boolean isAbstractKey = key instanceof AbstractKey;
        ContextSet.ContextElement result = null;
        if (isAbstractKey) {
            AbstractKey abstractKey = (AbstractKey) key;
            if (abstractKey.isSubKey(element.getKey())) {
                ContextSet.ContextElement castElement = abstractKey.tryCast(element);
                if (castElement instanceof ContextSet.ContextElement) {
                    result = castElement;
                }
            }
            return (E) result;
        }
        return element.getKey() != key ? null : (E) element;
    }

    @NeverNull
    @ExperimentalApi
    @Since(version = "1.3")
    public static final ContextSet minusKey(@NeverNull ContextSet.ContextElement element, @NeverNull ContextSet.ContextKey<?> key) {
        ContextSet context = element;
        NullChecks.checkParameter(element, "<this>");
        NullChecks.checkParameter(key, "key");
        if (key instanceof AbstractKey) {
            AbstractKey abstractKey = (AbstractKey) key;
            return abstractKey.isSubKey(element.getKey()) && abstractKey.tryCast(element) != null ? EmptyContext.INSTANCE : context;
        }
        return element.getKey() == key ? EmptyContext.INSTANCE : context;
    }
}
