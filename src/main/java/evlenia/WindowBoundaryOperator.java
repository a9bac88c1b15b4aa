/*
 * Splits a source stream into possibly overlapping windows. Each boundary item opens a new window,
 * emitted downstream as a unicast subject, and the selector maps that item to a closing source
 * whose first item or completion closes the window. WindowMainObserver passes source items,
 * boundary items and window closings through one queue drained by drainLoop, which owns the list
 * of open windows. windowCount starts at one for the main source and rises by one for each open
 * window, and its last decrement disposes the closers. An error from a closing or boundary source
 * ends everything through abort.
 */
package evlenia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class WindowBoundaryOperator<T, B, V> extends UpstreamObservable<T, Observable<T>> {
  public final int bufferSize;
  
  public final ObservableSource<B> boundary;
  
  public final ThrowingFunction<? super B, ? extends ObservableSource<V>> windowSelector;
  
  public WindowBoundaryOperator(ObservableSource<T> source, ObservableSource<B> boundary, ThrowingFunction<? super B, ? extends ObservableSource<V>> windowSelector, int bufferSize) {
    super(source);
    this.boundary = boundary;
    this.windowSelector = windowSelector;
    this.bufferSize = bufferSize;
  }
  
  @Override
  public void subscribeActual(Observer4<? super Observable<T>> observer) {
    this.source.subscribe(new WindowMainObserver<T, B, V>(new DownstreamObserver<>(observer), this.boundary, this.windowSelector, this.bufferSize));
  }
  
  /**
   * Receives the main source and coordinates the boundary, the windows and their closers; every
   * signal that changes the window list goes through the queue.
   */
  public static final class WindowMainObserver<T, B, V> extends QueueDrainObserver<T, Object, Observable<T>> implements ResourceDisposable {
    public final int bufferSize;
    
    public final ObservableSource<B> boundary;
    
    /**
     * Holds the BoundaryObserver; compareAndSet from null in onSubscribe subscribes to the
     * boundary at most once, and dispose and cleanup dispose it.
     */
    public final AtomicReference<ResourceDisposable> boundaryDisposable;
    
    public final CompositeDisposable closers;
    
    /**
     * Touched only in onNext's fastEnter branch and in drainLoop, and every call to drainLoop
     * comes after winning enter or fastEnter.
     */
    public final List<UnicastSubject<T>> windows;
    
    /**
     * One share for the main source (set in the constructor) plus one for each window whose closer
     * was added; decremented on main termination, on dispose and when a window closes.
     */
    public final AtomicLong windowCount;
    
    public ResourceDisposable upstream;
    
    public final ThrowingFunction<? super B, ? extends ObservableSource<V>> windowSelector;
    
    public final AtomicBoolean cancelled;
    
    public WindowMainObserver(Observer4<? super Observable<T>> downstream, ObservableSource<B> boundary, ThrowingFunction<? super B, ? extends ObservableSource<V>> windowSelector, int bufferSize) {
      super(downstream, new LinkedQueue<>());
      this.boundaryDisposable = new AtomicReference<>();
      this.windowCount = new AtomicLong();
      this.cancelled = new AtomicBoolean();
      this.boundary = boundary;
      this.windowSelector = windowSelector;
      this.bufferSize = bufferSize;
      this.closers = new CompositeDisposable();
      this.windows = new ArrayList<>();
      this.windowCount.lazySet(1L);
    }
    
    /**
     * Does nothing; drainLoop emits windows by calling downstream.onNext itself.
     */
    @Override
    public void accept(Observer4<? super Observable<T>> downstream, Object o) {}
    
    /**
     * Only the first call acts. It stops the boundary so no new windows open and gives up the main
     * source's share; the upstream is disposed only if no window is open, so open windows keep
     * getting items until they close.
     */
    @Override
    public void dispose() {
      if (this.cancelled.compareAndSet(false, true)) {
        DisposableHelper.dispose(this.boundaryDisposable);
        if (this.windowCount.decrementAndGet() == 0L)
          this.upstream.dispose(); 
      } 
    }
    
    @Override
    public void onComplete() {
      // done is set before draining, so drainLoop, on finding the queue empty, completes every
      // open window and runs cleanup.
      if (this.done)
        return; 
      this.done = true;
      if (enter())
        drainLoop(); 
      if (this.windowCount.decrementAndGet() == 0L)
        this.closers.dispose(); 
      this.downstream.onComplete();
    }
    
    @Override
    public void onError(Throwable t) {
      // A terminal signal after done goes to RxJavaPlugins rather than downstream.
      if (this.done) {
        RxJavaPlugins.onError(t);
        return;
      } 
      // error is set before done, so drainLoop sees the error once it sees done and errors every
      // open window.
      this.error = t;
      this.done = true;
      if (enter())
        drainLoop(); 
      if (this.windowCount.decrementAndGet() == 0L)
        this.closers.dispose(); 
      this.downstream.onError(t);
    }
    
    @Override
    public void onNext(T t) {
      // Deliver directly when uncontended, otherwise queue for the drain loop
      if (fastEnter()) {
        for (UnicastSubject<T> w : this.windows)
          w.onNext(t); 
        // A non-zero result means other signals were queued meanwhile, so this thread must drain
        // them.
        if (leave(-1) == 0)
          return; 
      } else {
        // drainLoop unwraps queued items with NotificationLite.getValue before sending them to the
        // windows.
        this.queue.offer(NotificationLite.next(t));
        if (!enter())
          return; 
      } 
      drainLoop();
    }
    
    @Override
    public void onSubscribe(ResourceDisposable d) {
      // validate rejects a second upstream. The downstream is told first; if it disposed during
      // that call, the boundary is never subscribed.
      if (DisposableHelper.validate(this.upstream, d)) {
        this.upstream = d;
        this.downstream.onSubscribe(this);
        if (this.cancelled.get())
          return; 
        BoundaryObserver<T, B> bo = new BoundaryObserver<>(this);
        if (this.boundaryDisposable.compareAndSet(null, bo))
          this.boundary.subscribe(bo); 
      } 
    }
    
    @Override
    public boolean isDisposed() {
      return this.cancelled.get();
    }
    
    /**
     * Disposes every closer and the boundary subscription; the main upstream is left alone.
     */
    public void cleanup() {
      this.closers.dispose();
      DisposableHelper.dispose(this.boundaryDisposable);
    }
    
    /**
     * A BoundaryItem with a window and a null value is read by drainLoop as a request to close
     * that window.
     */
    public void windowClosed(WindowBoundaryOperator.ClosingObserver<T, V> w) {
      this.closers.remove(w);
      this.queue.offer(new WindowBoundaryOperator.BoundaryItem<>(w.window, (B)null));
      if (enter())
        drainLoop(); 
    }
    
    /**
     * missed starts at 1 for the entry that let this thread in; the loop exits only when the queue
     * is empty and leave reports no work left.
     */
    public void drainLoop() {
      LinkedQueue<Object> q = (LinkedQueue)this.queue;
      Observer4<? super Observable<T>> downstream = this.downstream;
      List<UnicastSubject<T>> windows = this.windows;
      int missed = 1;
      while (true) {
        // done is read before polling, so the terminal branch runs only after every item queued
        // before termination has been handled.
        boolean isDone = this.done;
        Object in = q.poll();
        boolean isEmpty = (in == null);
        if (isDone && isEmpty) {
          cleanup();
          Throwable ex = this.error;
          if (ex != null) {
            for (UnicastSubject<T> w : windows)
              w.onError(ex); 
          } else {
            for (UnicastSubject<T> w : windows)
              w.onComplete(); 
          } 
          windows.clear();
          return;
        } 
        if (isEmpty) {
          missed = leave(-missed);
          if (missed == 0)
            return; 
          continue;
        } 
        if (in instanceof WindowBoundaryOperator.BoundaryItem) {
          WindowBoundaryOperator.BoundaryItem<T, B> bi = (WindowBoundaryOperator.BoundaryItem<T, B>)in;
          UnicastSubject<T> w = bi.window;
          if (w != null) {
            // remove returning false means the window was already closed, so a second close does
            // nothing. Reaching zero means the main share is gone and this was the last window, so
            // cleanup runs and draining stops.
            if (windows.remove(w)) {
              bi.window.onComplete();
              if (this.windowCount.decrementAndGet() == 0L) {
                cleanup();
                return;
              } 
            } 
            continue;
          } 
          // After dispose, or after a selector failure, boundary items open no new windows.
          if (this.cancelled.get())
            continue; 
          w = UnicastSubject.create(this.bufferSize);
          windows.add(w);
          downstream.onNext(w);
          ObservableSource<V> endSource = null;
          try {
            // If the selector throws or returns null, the operator is marked cancelled, the error
            // goes downstream and the loop continues.
            endSource = Checks.requireNonNull(this.windowSelector.apply(bi.value), "The ObservableSource supplied is null");
          } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            this.cancelled.set(true);
            downstream.onError(e);
            continue;
          } 
          WindowBoundaryOperator.ClosingObserver<T, V> com = new WindowBoundaryOperator.ClosingObserver<>(this, w);
          // The window is counted and its closing source subscribed only when add succeeds.
          if (this.closers.add(com)) {
            this.windowCount.getAndIncrement();
            endSource.subscribe(com);
          } 
          continue;
        } 
        // Any other entry is a queued source item and goes to every open window; with none open it
        // is dropped.
        for (UnicastSubject<T> w : windows)
          w.onNext(NotificationLite.getValue(in)); 
      } 
    }
    
    /**
     * A null window in the item tells drainLoop to open a new window for b.
     */
    public void onBoundaryNext(B b) {
      this.queue.offer(new WindowBoundaryOperator.BoundaryItem<>((UnicastSubject<T>)null, b));
      if (enter())
        drainLoop(); 
    }
    
    /**
     * Disposes the main upstream and all closers, then ends through onError, which errors every
     * open window.
     */
    public void abort(Throwable t) {
      this.upstream.dispose();
      this.closers.dispose();
      onError(t);
    }
  }
  
  /**
   * Watches one window's closing source: its first item or its completion closes that window, and
   * an error aborts the whole operator. done keeps this to one signal.
   */
  public static final class ClosingObserver<T, V> extends DisposableObserver<V> {
    public final WindowBoundaryOperator.WindowMainObserver<T, ?, V> parent;
    
    public final UnicastSubject<T> window;
    
    public boolean done;
    
    public ClosingObserver(WindowBoundaryOperator.WindowMainObserver<T, ?, V> parent, UnicastSubject<T> window) {
      this.parent = parent;
      this.window = window;
    }
    
    @Override
    public void onComplete() {
      if (this.done)
        return; 
      this.done = true;
      this.parent.windowClosed(this);
    }
    
    @Override
    public void onError(Throwable t) {
      if (this.done) {
        RxJavaPlugins.onError(t);
        return;
      } 
      this.done = true;
      this.parent.abort(t);
    }
    
    @Override
    public void onNext(V t) {
      // Disposing first stops the closing source after its first item.
      dispose();
      onComplete();
    }
  }
  
  /**
   * Forwards boundary items to open new windows. Boundary completion completes the whole operator
   * through onComplete, and a boundary error aborts it.
   */
  public static final class BoundaryObserver<T, B> extends DisposableObserver<B> {
    public final WindowBoundaryOperator.WindowMainObserver<T, B, ?> parent;
    
    public BoundaryObserver(WindowBoundaryOperator.WindowMainObserver<T, B, ?> parent) {
      this.parent = parent;
    }
    
    @Override
    public void onComplete() {
      this.parent.onComplete();
    }
    
    @Override
    public void onError(Throwable t) {
      this.parent.abort(t);
    }
    
    @Override
    public void onNext(B t) {
      this.parent.onBoundaryNext(t);
    }
  }
  
  // A null window opens a new window for the value; otherwise the given window is closed
  public static final class BoundaryItem<T, B> {
    public final UnicastSubject<T> window;
    
    public final B value;
    
    public BoundaryItem(UnicastSubject<T> window, B value) {
      this.window = window;
      this.value = value;
    }
  }
}
