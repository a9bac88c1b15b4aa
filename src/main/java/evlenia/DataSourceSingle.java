/*
 * Adapts a MaybeSource into a Single of Notification. Each subscription wraps the downstream in a
 * SingleMapObserver and subscribes that observer to the source.
 */
package evlenia;

/**
 * 将数据源包装为 Single，结果以 Notification 下发
 * @param <T> 数据类型
 */
@Experimental2
public final class DataSourceSingle<T> extends Single<Notification<T>> {
    public final MaybeSource<T> source;

    public DataSourceSingle(MaybeSource<T> source) {
        this.source = source;
    }
    @Override
    public void subscribeActual(Observer2<? super Notification<T>> downstream) {
        SingleMapObserver<T> observer = new SingleMapObserver<>(downstream);
        source.subscribe(observer);
    }
}
