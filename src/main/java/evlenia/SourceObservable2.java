package evlenia;

import java.util.concurrent.atomic.AtomicReference;

public final class SourceObservable2<T>
  extends ValueStream<T>
{
  public final ValueSource<T> source;
  public final TriggerSource onSubscribe;
  
  public SourceObservable2(ValueSource<T> source, TriggerSource onSubscribe)
  {
    this.source = source;
    this.onSubscribe = onSubscribe;
  }
  
  @Override
  public void subscribeInternal(Observer2<? super T> observer)
  {
    onSubscribe.subscribe(new SubscribeSink<>(observer, source));
  }
  
  public static final class SubscribeSink<T>
    extends AtomicReference<ResourceDisposable>
    implements CompletionObserver, ResourceDisposable
  {
    private static final long serialVersionUID = -8565274649390031272L;
    public final Observer2<? super T> downstream;
    public final ValueSource<T> source;
    
    public SubscribeSink(Observer2<? super T> downstream, ValueSource<T> source)
    {
      this.downstream = downstream;
      this.source = source;
    }
    
    @Override
    public void onSubscribe(ResourceDisposable disposable)
    {
      if (DisposableUtil.setOnce(this, disposable)) {
        downstream.onSubscribe(this);
      }
    }
    
    @Override
    public void dispose()
    {
      DisposableUtil.dispose(this);
    }
    
    @Override
    public boolean isDisposed()
    {
      return DisposableUtil.isDisposed((ResourceDisposable)get());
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
