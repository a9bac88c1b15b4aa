package evlenia;

/** A flowable operator over one upstream source. */
public abstract class FlowableOperatorBase<T, U> extends Flowable<U> {
    public final Publisher<T> source;

    public FlowableOperatorBase(Publisher<T> source) {
        this.source = source;
    }
}
