package evlenia;

/**
 * 将数据源包装为 Single，结果以 Outcome 下发
 * @param <T> 数据类型
 */
@Experimental2
public final class DataSourceSingle<T> extends Single<Outcome<T>> {
    public final MaybeSource<T> source;

    public DataSourceSingle(MaybeSource<T> source) {
        this.source = source;
    }
    @Override
    public void subscribeActual(Observer2<? super Outcome<T>> downstream) {
        DownstreamObserver<T> observer = new DownstreamObserver<>(downstream);
        source.subscribe(observer);
    }
}
