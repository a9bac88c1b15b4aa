/*
 * Delays subscribing to a Single source until a completable source completes. Subscribing to this
 * Single subscribes a SubscribeSink to onSubscribe, and only the sink's onComplete subscribes
 * source, with a ResumeObserver that carries the sink and the downstream. An error from the
 * completable goes straight downstream and the source is never subscribed. The sink keeps its
 * current disposable in its own AtomicReference, which dispose and isDisposed act on.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicReference;

public final class SourceObservable2<T>
  extends Single<T>
{
  public final SingleSource<T> source;
  public final CompletableSource onSubscribe;
  
  public SourceObservable2(SingleSource<T> source, CompletableSource onSubscribe)
  {
    this.source = source;
    this.onSubscribe = onSubscribe;
  }
  
  @Override
  public void subscribeActual(Observer2<? super T> observer)
  {
    onSubscribe.subscribe(new SubscribeSink<>(observer, source));
  }
  
  public static final class SubscribeSink<T>
    extends AtomicReference<ResourceDisposable>
    implements Subscriber, ResourceDisposable
  {
    private static final long serialVersionUID = -8565274649390031272L;
    public final Observer2<? super T> downstream;
    public final SingleSource<T> source;
    
    public SubscribeSink(Observer2<? super T> downstream, SingleSource<T> source)
    {
      this.downstream = downstream;
      this.source = source;
    }
    
    @Override
    public void onSubscribe(ResourceDisposable disposable)
    {
      // setOnce accepts only the first disposable, so downstream.onSubscribe runs at most once.
      if (DisposableHelper.setOnce(this, disposable)) {
        downstream.onSubscribe(this);
      }
    }
    
    @Override
    public void dispose()
    {
      DisposableHelper.dispose(this);
    }
    
    @Override
    public boolean isDisposed()
    {
      return DisposableHelper.isDisposed((ResourceDisposable)get());
    }
    
    @Override
    public void onComplete()
    {
      source.subscribe(new ResumeObserver<>(this, downstream));
    }
    
    @Override
    public void onError(Throwable error)
    {
      downstream.onError(error);
    }
  }
}
