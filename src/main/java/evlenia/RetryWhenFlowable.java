/*
 * Retries an upstream Flowable under the control of a handler: errors go into a serialized
 * processor, which the handler turns into a trigger publisher, and trigger signals reach a
 * receiver holding the source. RetryWhenSubscriber sits between the source and the downstream,
 * handing errors to again and, on completion, cancelling the trigger.
 */
package evlenia;

/**
 * Resubscribes to the upstream source whenever the publisher returned by the handler signals
 * an item after an upstream error.
 */
public final class RetryWhenFlowable<T> extends FlowableOperatorBase<T, T> {

  public final ThrowingFunction<? super Flowable<Throwable>, ? extends Publisher<?>> handler;

  public RetryWhenFlowable(
      Flowable<T> source, ThrowingFunction<? super Flowable<Throwable>, ? extends Publisher<?>> handler) {
    super(source);
    this.handler = handler;
  }

  @Override
  public void subscribeActual(SingleObserver<? super T> s) {
    SerializedSubscriber<T> serial = new SerializedSubscriber<T>(s);

    FlowableProcessor<Throwable> processor = ProcessorFactory.create(8).toSerialized();

    Publisher<?> when;

    try {
      when = Preconditions2.requireNonNull(handler.apply(processor), "handler returned a null Publisher");
    } catch (Throwable ex) {
      Exceptions.throwIfFatal(ex);
      // If the handler throws or returns null, the downstream gets the error through an empty
      // subscription and the source is never subscribed.
      EmptySubscription.error(ex, s);
      return;
    }

    WhenHandler.Receiver<T> receiver = new WhenHandler.Receiver<T>(source);

    RetryWhenSubscriber<T> parent = new RetryWhenSubscriber<T>(serial, processor, receiver);
    receiver.subscriber = parent;

    s.onSubscribe(parent);

    when.subscribe(receiver);

    receiver.onNext(0);
  }

  public static final class RetryWhenSubscriber<T> extends WhenHandler.HandlerSubscriber<T, Throwable> {

    private static final long serialVersionUID = -2680129890138081029L;

    public RetryWhenSubscriber(SingleObserver<? super T> actual, FlowableProcessor<Throwable> processor,
        Subscription receiver) {
      super(actual, processor, receiver);
    }

    @Override
    public void onError(Throwable t) {
      again(t);
    }

    @Override
    public void onComplete() {
      // The trigger is cancelled before completing downstream so the handler's publisher cannot
      // start another round afterwards.
      receiver.cancel();

      downstream.onComplete();
    }
  }
}
