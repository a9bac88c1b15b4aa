/*
 * Caches, per Throwable class, a Throwable-to-Throwable function made by CtorFactory. Lookups
 * first take the shared read lock; on a miss the write lock is taken, the map is checked again and
 * the new function is stored. Keys are held weakly by the WeakHashMap, so entries for classes no
 * longer referenced elsewhere can disappear.
 */
package evlenia;

import java.util.WeakHashMap;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.locks.ReentrantReadWriteLock;

@SourceDebugInfo("SMAP\nExceptionsConstructor.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ExceptionsConstructor.kt\nkotlinx/coroutines/internal/WeakMapCtorCache\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,116:1\n1#2:117\n*E\n")
public final class WeakCtorCache extends ThrowableMapping {
   @NeverNull
   public static final WeakCtorCache instance = new WeakCtorCache();
   @NeverNull
   public static final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();
   @NeverNull
   public static final WeakHashMap<Class<? extends Throwable>, Function1<Throwable, Throwable>> constructorCache = new WeakHashMap<>();

   @Override
   @NeverNull
   public Function1<Throwable, Throwable> mapException(@NeverNull Class<? extends Throwable> jClass) {
      ReentrantReadWriteLock.ReadLock readLock = cacheLock.readLock();
      readLock.lock();

      Function1<Throwable, Throwable> cached;
      try {
         cached = constructorCache.get(jClass);
      } finally {
         readLock.unlock();
      }

      if (cached != null) {
         return cached;
      }

      // Give up this thread's read holds before taking the write lock, and restore them afterwards.
      ReentrantReadWriteLock.ReadLock heldReadLock = cacheLock.readLock();
      // If this thread already owns the write lock, readCount stays 0 and the write lock is simply
      // re-entered. Otherwise all read holds are dropped first; for example, a caller holding two
      // read holds releases both, because ReentrantReadWriteLock cannot upgrade a read lock and
      // waiting for the write lock while holding one would deadlock.
      int readCount = cacheLock.getWriteHoldCount() == 0 ? cacheLock.getReadHoldCount() : 0;

      int i;
      for (i = 0; i < readCount; ++i) {
         heldReadLock.unlock();
      }

      ReentrantReadWriteLock.WriteLock writeLock = cacheLock.writeLock();
      writeLock.lock();

      Function1<Throwable, Throwable> created;
      try {
         // Checked again because another thread may have stored a function between the read unlock
         // and this write lock; the early return still runs the finally block.
         Function1<Throwable, Throwable> existing = constructorCache.get(jClass);
         if (existing != null) {
            return existing;
         }

         created = CtorFactory.create(jClass);
         constructorCache.put(jClass, created);
      } finally {
         // Read holds are restored before the write lock is released, a downgrade the lock allows,
         // so the caller gets its holds back without waiting.
         for (i = 0; i < readCount; ++i) {
            heldReadLock.lock();
         }

         writeLock.unlock();
      }

      return created;
   }
}
