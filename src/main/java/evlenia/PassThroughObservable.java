package evlenia;

public final class PassThroughObservable<T> extends BaseOperator<T, T> {

    public PassThroughObservable(BaseObservable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(final ValueObserver<? super T> observer) {
        source.subscribe(new DownstreamObserver<T>(observer));
    }

}
