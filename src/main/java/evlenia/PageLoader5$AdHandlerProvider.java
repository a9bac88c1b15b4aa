package evlenia;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the search service as the AdHandler behind PageLoader5's lazy root.
 */
public final class PageLoader5$AdHandlerProvider extends FunctionBase implements Function0
{
    public static final PageLoader5$AdHandlerProvider INSTANCE;

    @Override
    public Object invoke()
    {
        return (AdHandler) ServiceLocator.search$delegate.getValue();
    }
    public PageLoader5$AdHandlerProvider()
    {
        super(0);
    }
    static {
        INSTANCE = new PageLoader5$AdHandlerProvider();
    }
}
