/*
 * A zero-argument function whose one shared instance returns the AdHandler held by the
 * ServiceLocator's webview delegate. MergingScanListener uses it to create its root handler
 * lazily.
 */
package evlenia;

import kotlin.jvm.functions.Function0;

public final class MergingScanListener$AdHandlerFactory extends Lambda implements Function0 {
    public static final MergingScanListener$AdHandlerFactory INSTANCE = new MergingScanListener$AdHandlerFactory();

    public MergingScanListener$AdHandlerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (AdHandler) ServiceLocator.webview$delegate.getValue();
    }
}
