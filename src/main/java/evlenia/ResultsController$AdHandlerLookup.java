/*
 * Acts as a zero-argument function for a lazy initializer. Each call reads
 * ServiceLocator.keys$delegate's value and casts it to AdHandler, so any other type throws
 * ClassCastException. ResultsController passes the single INSTANCE to LazyKt.lazy.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultsController$AdHandlerLookup extends Lambda implements Function0 {

    public static final ResultsController$AdHandlerLookup INSTANCE;

    public ResultsController$AdHandlerLookup() {
        super(0);
    }

    @Override
    public Object invoke() {
        Object value = ServiceLocator.keys$delegate.getValue();
        return (AdHandler) value;
    }

    static {
        ResultsController$AdHandlerLookup lookup = new ResultsController$AdHandlerLookup();
        INSTANCE = lookup;
    }
}
