package evlenia;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker implements LifecycleListener {
  public final Set<TrackedTarget<?>> requests =
          Collections.newSetFromMap(new WeakHashMap<TrackedTarget<?>, Boolean>());
  @Override
  public void onDestroy() {
    for (TrackedTarget<?> request : CacheUtils.copyNonNull(requests)) {
      request.onDestroy();
    }
  }

  @Override
  public void onStart() {
    for (TrackedTarget<?> request : CacheUtils.copyNonNull(requests)) {
      request.onStart();
    }
  }

  @Override
  public void onStop() {
    for (TrackedTarget<?> request : CacheUtils.copyNonNull(requests)) {
      request.onStop();
    }
  }

  public void register(@NonNull TrackedTarget<?> target) {
    requests.add(target);
  }

  public void clear() {
    requests.clear();
  }

  @NonNull
  public List<TrackedTarget<?>> getRequests() {
    return CacheUtils.copyNonNull(requests);
  }

  public void unregister(@NonNull TrackedTarget<?> target) {
    requests.remove(target);
  }
}
