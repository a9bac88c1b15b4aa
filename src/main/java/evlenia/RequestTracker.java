/*
 * Forwards start, stop and destroy events to every registered Target2, and lets callers register,
 * unregister, clear and list them.
 */
package evlenia;

import androidx.annotation.NonNull;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker implements TargetLifecycle {
  /**
   * Weak keys let a target drop out once it is otherwise unreachable; callbacks iterate over a
   * snapshot copy, so targets may register or unregister during dispatch.
   */
  public final Set<Target2<?>> requests =
          Collections.newSetFromMap(new WeakHashMap<Target2<?>, Boolean>());
  @Override
  public void onDestroy() {
    for (Target2<?> request : Util.getSnapshot(requests)) {
      request.onDestroy();
    }
  }

  @Override
  public void onStart() {
    for (Target2<?> request : Util.getSnapshot(requests)) {
      request.onStart();
    }
  }

  @Override
  public void onStop() {
    for (Target2<?> request : Util.getSnapshot(requests)) {
      request.onStop();
    }
  }

  public void register(@NonNull Target2<?> target) {
    requests.add(target);
  }

  public void clear() {
    requests.clear();
  }

  @NonNull
  public List<Target2<?>> getRequests() {
    return Util.getSnapshot(requests);
  }

  public void unregister(@NonNull Target2<?> target) {
    requests.remove(target);
  }
}
