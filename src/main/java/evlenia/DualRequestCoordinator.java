/*
 * Runs a primary request and, only after it fails, a second one, presenting the pair to its caller
 * as one Request under an optional parent coordinator. setRequests must be called before anything
 * else, since every method uses both child requests. begin starts only the full request; the
 * failure callback from that request is what starts the next one. Every read and write of the two
 * status fields happens under the shared requestLock. The children's callbacks drive these states,
 * and queries such as canSetImage use them to decide which child may deliver a result.
 */
package evlenia;

import androidx.annotation.GuardedBy;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;
import androidx.annotation.Nullable;

/**
 * A coordinator for two separate requests.
 *
 * <p>This coordinator coordinates two separate {@link Request}s: one request is considered to be 'primary' and the
 * other 'secondary'. The secondary request is started after the primary request fails.
 */
public final class DualRequestCoordinator implements RequestCoordinator, Request {
  @Nullable
  public final RequestCoordinator parent;
  public final Object requestLock;

  /**
   * Assigned by setRequests after construction rather than in the constructor.
   */
  public volatile Request fullRequest;
  public volatile Request nextRequest;

  /**
   * Both statuses start CLEARED and track each child separately, so the pair is cleared only when
   * both are.
   */
  @GuardedBy("requestLock")
  public RequestState fullStatus = RequestState.CLEARED;
  @GuardedBy("requestLock")
  public RequestState nextStatus = RequestState.CLEARED;

  public DualRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parent) {
    this.requestLock = requestLock;
    this.parent = parent;
  }

  public void setRequests(Request full, Request next) {
    this.fullRequest = full;
    this.nextRequest = next;
  }

  @Override
  public void begin() {
    synchronized (requestLock) {
      // A second begin while running does nothing; the next request is never started here.
      if (fullStatus != RequestState.RUNNING) {
        fullStatus = RequestState.RUNNING;
        fullRequest.begin();
      }
    }
  }

  @Override
  public void clear() {
    synchronized (requestLock) {
      fullStatus = RequestState.CLEARED;
      fullRequest.clear();
      // The full request is always cleared; the next one only if it ever left CLEARED.
      if (nextStatus != RequestState.CLEARED) {
        nextStatus = RequestState.CLEARED;
        nextRequest.clear();
      }
    }
  }

  @Override
  public void pause() {
    synchronized (requestLock) {
      if (fullStatus == RequestState.RUNNING) {
        fullStatus = RequestState.PAUSED;
        fullRequest.pause();
      }
      if (nextStatus == RequestState.RUNNING) {
        nextStatus = RequestState.PAUSED;
        nextRequest.pause();
      }
    }
  }

  @Override
  public boolean isRunning() {
    synchronized (requestLock) {
      return fullStatus == RequestState.RUNNING || nextStatus == RequestState.RUNNING;
    }
  }

  @Override
  public boolean isComplete() {
    synchronized (requestLock) {
      return fullStatus == RequestState.SUCCESS || nextStatus == RequestState.SUCCESS;
    }
  }

  @Override
  public boolean isCleared() {
    synchronized (requestLock) {
      return fullStatus == RequestState.CLEARED && nextStatus == RequestState.CLEARED;
    }
  }

  @Override
  public boolean isEquivalentTo(Request other) {
    if (!(other instanceof DualRequestCoordinator)) {
      return false;
    }

    DualRequestCoordinator that = (DualRequestCoordinator) other;
    // Runs without the lock and matches both children pairwise, so two coordinators are equivalent
    // only if their full and next requests both are.
    return fullRequest.isEquivalentTo(that.fullRequest) && nextRequest.isEquivalentTo(that.nextRequest);
  }

  @Override
  public boolean isAnyResourceSet() {
    synchronized (requestLock) {
      return fullRequest.isAnyResourceSet() || nextRequest.isAnyResourceSet();
    }
  }

  @Override
  public boolean canSetImage(Request request) {
    synchronized (requestLock) {
      // Before the full request fails only it may set the image; once it is FAILED the next
      // request may too, and in either case the parent must also agree.
      return parentCanNotifyFull() && (request.equals(fullRequest) || (fullStatus == RequestState.FAILED && request.equals(nextRequest)));
    }
  }

  @GuardedBy("requestLock")
  public final boolean parentCanNotifyFull() {
    return parent == null || parent.canSetImage(this);
  }

  @Override
  public boolean canNotifyStatusChanged(Request request) {
    synchronized (requestLock) {
      return parentCanNotifyCleared();
    }
  }

  @GuardedBy("requestLock")
  public final boolean parentCanNotifyCleared() {
    return parent == null || parent.canNotifyStatusChanged(this);
  }

  @Override
  public boolean canNotifyCleared(Request request) {
    synchronized (requestLock) {
      return parentAllowsClearNotification() && isActiveRequest(request);
    }
  }

  @GuardedBy("requestLock")
  public final boolean parentAllowsClearNotification() {
    return parent == null || parent.canNotifyCleared(this);
  }

  // Until the full request fails only the full request counts; afterwards only the next request,
  // once it has succeeded or failed.
  @GuardedBy("requestLock")
  public final boolean isActiveRequest(Request request) {
    // For example, with fullStatus RUNNING only fullRequest qualifies; with fullStatus FAILED and
    // nextStatus RUNNING neither request qualifies.
    if (fullStatus != RequestState.FAILED) {
      return request.equals(fullRequest);
    }
    return request.equals(nextRequest)
        && (nextStatus == RequestState.SUCCESS || nextStatus == RequestState.FAILED);
  }

  @Override
  public RequestCoordinator getRoot() {
    synchronized (requestLock) {
      return parent != null ? parent.getRoot() : this;
    }
  }

  @Override
  public void onRequestFailed(Request request) {
    synchronized (requestLock) {
      // Any request other than nextRequest is treated as the full one failing.
      if (!request.equals(nextRequest)) {
        fullStatus = RequestState.FAILED;

        // Guards against starting the next request twice if the full one reports failure again.
        if (nextStatus != RequestState.RUNNING) {
          nextStatus = RequestState.RUNNING;
          nextRequest.begin();
        }
        return;
      }

      // Only the second failure reaches the parent, so a failed full request followed by a
      // successful next one is never reported upward as a failure.
      nextStatus = RequestState.FAILED;
      if (parent != null) {
        parent.onRequestFailed(this);
      }
    }
  }

  @Override
  public void onRequestSuccess(Request request) {
    synchronized (requestLock) {
      // Success of either child is passed on to the parent.
      if (request.equals(fullRequest)) {
        fullStatus = RequestState.SUCCESS;
      } else if (request.equals(nextRequest)) {
        nextStatus = RequestState.SUCCESS;
      }
      if (parent != null) {
        parent.onRequestSuccess(this);
      }
    }
  }
}
