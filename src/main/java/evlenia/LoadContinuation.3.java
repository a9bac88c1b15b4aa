package evlenia;

public final class LoadContinuation extends ug implements rbew {
    public final LoadCallback3 onComplete;
    public final AdRequest viewModel;
    public final BucketGroup cacheEntry;

    @Override
    @brorto
    public final Object invokeSuspend(@eterosb Object result) {
        rruuo.owbbueb();
        tse.tsboo(result);
        this.onComplete.onError(this.viewModel, AdSize.CACHED, this.cacheEntry, BundleFactory.INSTANCE.createBundle(true));
        return n30.rrwsrrtt;
    }

    @Override
    @eterosb
    public final otuwr<n30> create(@brorto Object value, @eterosb otuwr<?> completion) {
        return (otuwr<n30>) (otuwr) new LoadContinuation(this.onComplete, this.viewModel, this.cacheEntry, (otuwr) completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new LoadContinuation(this.onComplete, this.viewModel, this.cacheEntry, (otuwr) continuation).invokeSuspend(n30.rrwsrrtt);
    }

    public LoadContinuation(LoadCallback3 onComplete, AdRequest viewModel, BucketGroup cacheEntry, otuwr<? super LoadContinuation> completion) {
        super(2, (otuwr) completion);
        this.onComplete = onComplete;
        this.viewModel = viewModel;
        this.cacheEntry = cacheEntry;
    }
}
