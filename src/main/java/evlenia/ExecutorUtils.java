/*
 * Static helpers for executors, identity sets and locking. The static initializer looks up
 * ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy by reflection once and keeps the Method, or
 * null if the lookup throws. setRemoveOnCancel then uses that cached Method, so every call after
 * the first class use pays no lookup cost.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.InlineMarker;

public final class ExecutorUtils {
  /**
   * Null when the reflective lookup failed; readers must check before invoking.
   */
  @Nullable public static final Method setRemoveOnCancelMethod;

  static {
    Method method;
    try {
      method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
    } catch (Throwable ex1) {
      method = null;
    }
    setRemoveOnCancelMethod = method;
  }

  /**
   * Calling any static method initializes the class, so this runs the reflective lookup at a
   * moment the caller chooses.
   */
  public static void warmUp() {
  }

  /**
   * Returns true only when the receiver is a ScheduledThreadPoolExecutor, the cached Method exists
   * and invoking it does not throw; every other path, including any Throwable from invoke, yields
   * false.
   */
  public static final boolean setRemoveOnCancel(@NonNull Executor receiver) {
    try {
      ScheduledThreadPoolExecutor scheduledExecutor = receiver instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) receiver : null;
      if(scheduledExecutor == null) {
        return false;
      }
      Method method = setRemoveOnCancelMethod;
      if(method == null) {
        return false;
      }
      method.invoke(scheduledExecutor, true);
      return true;
    } catch (Throwable ex) {
      return false;
    }
  }

  @NonNull
  public static final <E> Set<E> newIdentitySet(int expectedSize) {
    // Membership uses reference identity, so two equal but distinct objects are both kept.
    IdentityHashMap<E, Boolean> identityMap = new IdentityHashMap<>(expectedSize);
    Set<E> identitySet = Collections.newSetFromMap(identityMap);
    return identitySet;
  }

  public static final <T> T withLock(@NonNull ReentrantLock receiver, @NonNull Function0<? extends T> action) {
    receiver.lock();
    // The unlock sits in finally, so the lock is released even when the action throws.
    try {
      return action.invoke();
    } finally {
      {
        InlineMarker.finallyStart(1);
        receiver.unlock();
        InlineMarker.finallyEnd(1);
      }
    }
  }
}
