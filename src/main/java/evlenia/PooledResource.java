/*
 * Wrapper that forwards size, class and value queries to a wrapped resource. It recycles that
 * resource only after both recycle() and unlock() have been called, in either order. Wrappers come
 * from a shared pool of up to 20 through obtain() and return to it through release().
 */
package evlenia;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * Implements {@link Resource}. Recycles itself when recycle() is called and all locks are released. Stores itself in a
 * static pool and passes related method calls through to the wrapped {@link Resource}.
 *
 */
public final class PooledResource<Z> implements Resource<Z>, FactoryPools.Poolable {
  /**
   * The factory builds a fresh wrapper whenever the pool is empty, so acquire yields an instance
   * here.
   */
  public static final Pools.Pool<PooledResource<?>> POOL = FactoryPools.simple(
      20,
      new FactoryPools.Factory<PooledResource<?>>() {
        @Override
        public PooledResource<?> create() {
          return new PooledResource<Object>();
        }
      });

  public final StateVerifier verifier = StateVerifier.newInstance();

  public boolean isRecycled;
  public boolean isLocked;
  public Resource<Z> resource;

  @NonNull
  public static <Z> PooledResource<Z> obtain(Resource<Z> resource) {
    @SuppressWarnings("unchecked") PooledResource<Z> result =
        (PooledResource<Z>) Preconditions.checkNotNull(POOL.acquire());
    // init marks the wrapper locked and not recycled, so every obtained wrapper needs an unlock()
    // before its resource can be recycled.
    result.init(resource);
    return result;
  }

  @NonNull
  @Override
  public Class<Z> getResourceClass() {
    return resource.getResourceClass();
  }

  @NonNull
  @Override
  public Z get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
  public synchronized void recycle() {
    verifier.throwIfRecycled();

    isRecycled = true;
    // While the wrapper is locked, recycle only records the request. Example: recycle() sets
    // isRecycled, then unlock() clears isLocked and calls recycle() again, which now recycles the
    // wrapped resource and releases the wrapper.
    if (!isLocked) {
      resource.recycle();
      release();
    }
  }

  public synchronized void unlock() {
    verifier.throwIfRecycled();

    if (!isLocked) {
      throw new IllegalStateException("Already unlocked");
    }
    isLocked = false;
    if (isRecycled) {
      recycle();
    }
  }

  @NonNull
  @Override
  public StateVerifier getVerifier() {
    return verifier;
  }

  public final void init(Resource<Z> resource) {
    this.isRecycled = false;
    this.isLocked = true;
    this.resource = resource;
  }

  /**
   * Drops the wrapped reference before the wrapper goes back into the pool.
   */
  public final void release() {
    resource = null;
    POOL.release(this);
  }
}
