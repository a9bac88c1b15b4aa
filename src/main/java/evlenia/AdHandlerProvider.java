/*
 * Zero-argument function object whose shared INSTANCE, when invoked, returns the AdHandler held by
 * ServiceLocator's clipboard$delegate lazy value.
 */
package evlenia;

import kotlin.jvm.functions.Function0;

public final class AdHandlerProvider extends FunctionBase implements Function0 {

    public static final AdHandlerProvider INSTANCE = new AdHandlerProvider();

    @Override
    public Object invoke() {
        return (AdHandler) ServiceLocator.clipboard$delegate.getValue();
    }

    public AdHandlerProvider() {
        super(0);
    }

}
