/*
 * Coordinates two Glide requests, a full image and a thumbnail, as one Request: begin, pause and
 * clear fan out to both, while running, complete and cleared reflect the full request alone. Both
 * states are read and written under the requestLock supplied by the owner, so callbacks from
 * either child and calls from the parent see a consistent pair. setRequests must run before begin,
 * clear, pause or isAnyResourceSet, which call into both children. The permission checks first ask
 * the optional parent, then let the thumbnail act only until the full request has succeeded.
 */
package evlenia;

import androidx.annotation.GuardedBy;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;
import androidx.annotation.Nullable;

public class RequestPairCoordinator implements RequestCoordinator, Request {
    /**
     * Written by setRequests and read by isEquivalentTo without the lock, so volatile makes the
     * latest references visible there.
     */
    public volatile Request fullRequest;
    public volatile Request thumbRequest;
    @Nullable
    public final RequestCoordinator parent;
    /**
     * Every state access holds this monitor, including calls into the parent and into both child
     * requests.
     */
    public final Object requestLock;

    @GuardedBy("requestLock")
    public RequestState fullState;
    @GuardedBy("requestLock")
    public RequestState thumbState;
    @GuardedBy("requestLock")
    public boolean beginning;

    public RequestPairCoordinator(Object requestLock, @Nullable RequestCoordinator parent) {
        // Both start CLEARED, so isCleared is true and a first begin starts both children.
        fullState = RequestState.CLEARED;
        thumbState = RequestState.CLEARED;
        this.requestLock = requestLock;
        this.parent = parent;
    }

    public void setRequests(Request fullRequest, Request thumbRequest) {
        this.fullRequest = fullRequest;
        this.thumbRequest = thumbRequest;
    }

    @Override
    public void begin() {
        synchronized (this.requestLock) {
            this.beginning = true;
            try {
                // The thumbnail starts unless the full image already succeeded or the thumbnail is
                // already running; a PAUSED thumbnail therefore restarts.
                if (this.fullState != RequestState.SUCCESS && this.thumbState != RequestState.RUNNING) {
                    this.thumbState = RequestState.RUNNING;
                    this.thumbRequest.begin();
                }

                // beginning is rechecked because thumbRequest.begin may call clear on this same
                // thread, which the reentrant monitor allows; clear sets it false and so stops the
                // full request from starting.
                if (this.beginning && this.fullState != RequestState.RUNNING) {
                    this.fullState = RequestState.RUNNING;
                    this.fullRequest.begin();
                }
            }
            finally {
                this.beginning = false;
            }

        }
    }

    @Override
    public void clear() {
        synchronized (this.requestLock) {
            this.beginning = false;
            // Both states are reset before the children clear, so any callback they trigger
            // already sees CLEARED.
            this.fullState = this.thumbState = RequestState.CLEARED;
            this.thumbRequest.clear();
            this.fullRequest.clear();
        }
    }

    @Override
    public void pause() {
        synchronized (this.requestLock) {
            // Finished children keep SUCCESS or FAILED; only unfinished ones become PAUSED and are
            // paused.
            if (!(this.thumbState == RequestState.SUCCESS || this.thumbState == RequestState.FAILED)) {
                this.thumbState = RequestState.PAUSED;
                this.thumbRequest.pause();
            }

            if (!(this.fullState == RequestState.SUCCESS || this.fullState == RequestState.FAILED)) {
                this.fullState = RequestState.PAUSED;
                this.fullRequest.pause();
            }
        }
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        if (other instanceof RequestPairCoordinator) {
            RequestPairCoordinator that = (RequestPairCoordinator)other;
            // Equivalent only to another pair whose full and thumbnail requests are each
            // equivalent, with null matching only null.
            return (this.fullRequest == null ? that.fullRequest == null : this.fullRequest.isEquivalentTo(that.fullRequest)) &&
                    (this.thumbRequest == null ? that.thumbRequest == null : this.thumbRequest.isEquivalentTo(that.thumbRequest));
        } else {
            return false;
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (this.requestLock) {
            // The thumbnail state plays no part in running, complete or cleared.
            return this.fullState == RequestState.RUNNING;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (this.requestLock) {
            return this.fullState == RequestState.SUCCESS;
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (this.requestLock) {
            return fullState == RequestState.CLEARED;
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (this.requestLock) {
            // canNotifyStatusChanged calls this while already holding the lock, which the
            // reentrant monitor permits.
            return this.thumbRequest.isAnyResourceSet() || this.fullRequest.isAnyResourceSet();
        }
    }

    @GuardedBy("requestLock")
    public final boolean parentCanSetImage() {
        // With no parent everything is allowed; otherwise the parent decides for this pair as a
        // whole.
        return this.parent == null || this.parent.canSetImage(this);
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyStatusChanged() {
        return this.parent == null || this.parent.canNotifyStatusChanged(this);
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyCleared() {
        return this.parent == null || this.parent.canNotifyCleared(this);
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (this.requestLock) {
            // Walks up through parents to the topmost coordinator; without a parent this pair is
            // the root.
            return this.parent != null ? this.parent.getRoot() : this;
        }
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (this.requestLock) {
            // A thumbnail success only records its state; the parent hears only of the full
            // request's success, with this pair passed as the request.
            if (request.equals(this.thumbRequest)) {
                this.thumbState = RequestState.SUCCESS;
                return;
            }

            this.fullState = RequestState.SUCCESS;
            if (this.parent != null) {
                final RequestCoordinator requestCoordinator = this.parent;
                requestCoordinator.onRequestSuccess(this);
            }

            // After the full image succeeds, an unfinished thumbnail is cleared, since canSetImage
            // would refuse it anyway.
            if (!(this.thumbState == RequestState.SUCCESS || this.thumbState == RequestState.FAILED)) {
                this.thumbRequest.clear();
            }
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (this.requestLock) {
            // Any request other than the full one counts as the thumbnail; its failure is recorded
            // but not reported, so the full request can still succeed.
            if (!request.equals(this.fullRequest)) {
                this.thumbState = RequestState.FAILED;
                return;
            }

            this.fullState = RequestState.FAILED;
            if (this.parent != null) {
                final RequestCoordinator requestCoordinator = this.parent;
                requestCoordinator.onRequestFailed(this);
            }
        }
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (this.requestLock) {
            // The full request may set its image whenever the parent allows; the thumbnail only
            // until the full one succeeded. Example: with fullState SUCCESS, a thumbnail asking
            // gets false.
            return this.parentCanSetImage() && (request.equals(this.fullRequest) || this.fullState != RequestState.SUCCESS);
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (this.requestLock) {
            // Only the full request may report status changes, and only while neither child has
            // set a resource, so once a thumbnail is up those changes are not reported.
            return this.parentCanNotifyStatusChanged() && request.equals(this.fullRequest) && !this.isAnyResourceSet();
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (this.requestLock) {
            // Same rule as canSetImage: the thumbnail may notify only while the full request has
            // not succeeded.
            return this.parentCanNotifyCleared() && (request.equals(this.fullRequest) || this.fullState != RequestState.SUCCESS);
        }
    }
}
