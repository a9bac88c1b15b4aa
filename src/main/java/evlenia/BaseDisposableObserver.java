/*
 * Base observer that keeps its upstream ResourceDisposable in an atomic reference. onSubscribe
 * stores it through DisposableHelper.setOnce and runs the onStart hook only when that store
 * succeeds. dispose and isDisposed act on the same reference, and disposed means it holds
 * DisposableHelper.DISPOSED.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseDisposableObserver<T> implements Observer2<T>, ResourceDisposable {

    public final AtomicReference<ResourceDisposable> upstream = new AtomicReference<>();


    public void onStart() {
        
    }

    @Override
    public final void onSubscribe(@CheckResult2 ResourceDisposable disposable){
        if(DisposableHelper.setOnce(upstream,disposable,getClass())){
            onStart();
        }
    }

    @Override
    public final void dispose(){
        DisposableHelper.dispose(upstream);
    }
    
    @Override
    public final boolean isDisposed(){
        return upstream.get()==DisposableHelper.DISPOSED;
    }
}
