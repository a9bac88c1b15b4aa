/*
 * Sends one onResourceReady call to an array of filters, so a chain of filters can stand wherever
 * a single Filter is expected. createDefault builds the standard chain of twenty-five filters,
 * which run in the listed order with ClosingFilter last.
 */
package evlenia;

public final class CompositeFilter implements Filter {

    /**
     * Holds no filters, so its onResourceReady does nothing.
     */
    public static final Filter EMPTY = new CompositeFilter();

    /**
     * Public and stored as passed, so changing an element changes what later calls run.
     */
    public final Filter[] handlers;

    public CompositeFilter(Filter... handlers) {
        this.handlers = handlers;
    }

    // Passes the call on to every filter, in order.
    @Override
    public void onResourceReady(TargetNode mn, BrowserKeys cls, FilterResult result) {
        // A filter that throws ends the loop, and the filters after it miss that call.
        for (Filter handler : handlers) {
            handler.onResourceReady(mn, cls, result);
        }
    }

    /**
     * Each call builds a new chain of new filter instances.
     */
    public static Filter createDefault() {
        return new CompositeFilter(
                new AlphaFilter(),
                new BetaFilter(),
                new GammaFilter(),
                new DeltaFilter(),
                new EpsilonFilter(),
                new ZetaFilter(),
                new EtaFilter(),
                new ThetaFilter(),
                new IotaFilter(),
                new KappaFilter(),
                new LambdaFilter(),
                new MuFilter(),
                new NuFilter(),
                new XiFilter(),
                new OmicronFilter(),
                new PiFilter(),
                new RhoFilter(),
                new SigmaFilter(),
                new TauFilter(),
                new UpsilonFilter(),
                new PhiFilter(),
                new ChiFilter(),
                new PsiFilter(),
                new OmegaFilter(),
                new ClosingFilter()
        );
    }
}
