/*
 * Plays an animation one frame at a time by issuing a Glide bitmap request per frame against the
 * GifDecoder and drawing each result into a DelayedFrameTarget. When a frame finishes decoding,
 * the target posts a show message to the handler for the frame's due time. showFrame then swaps it
 * in as current, notifies listeners, queues the old frame for clearing and calls
 * scheduleNextFrame, which closes the loop. The first subscriber starts playback and removing the
 * last one stops it. The running, frameScheduled, startFromFirstFrame and pendingTarget flags, all
 * touched from handler messages, decide whether a finished frame is shown, parked or dropped.
 */
package evlenia;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A class for loading and returning individual animation frames.
 */
public class AnimatedFrameLoader {
    /**
     * Listeners told of each new frame; a change from empty to one listener starts playback, and a
     * change back to empty stops it.
     */
    public final List<FrameListener> callbacks = new ArrayList<>();

    /**
     * Advanced once per scheduled frame and passed to Glide as the model of each frame request.
     */
    public final GifDecoder frameSequence;
    public final RequestManager requestManager;
    public final BitmapPool bitmapPool;
    public final Handler handler;
    /**
     * Byte size of the first frame's bitmap, counted in getSize as the cost of one decoded frame.
     */
    public int bitmapByteSize;

    public boolean isCleared;
    /**
     * Set by restart and consumed by the next scheduleNextFrame, which rewinds the decoder.
     */
    public boolean startFromFirstFrame;
    /**
     * True from issuing a frame request until showFrame runs, so at most one frame request is in
     * flight.
     */
    public boolean frameScheduled;
    public RequestBuilder<Bitmap> requestBuilder;
    @Nullable
    public FrameReadyListener frameCallback;

    public Transformation<Bitmap> transformation;
    public Bitmap firstFrame;
    public boolean running;

    /**
     * current is on screen, next is the request in flight, and pendingTarget is a frame that
     * finished while playback was stopped.
     */
    public DelayedFrameTarget current;
    public DelayedFrameTarget next;
    public DelayedFrameTarget pendingTarget;
    public int width, height;

    @VisibleForTesting
    public interface FrameReadyListener {
        void onFrameReady();
    }

    public interface FrameListener {
        void onFrameAvailable();
    }

    public AnimatedFrameLoader(Glide gifPlayer, GifDecoder frameSequence, int targetFrameWidth, int targetFrameHeight, Transformation<Bitmap> transformation, Bitmap firstFrame) {
        // Passing a null handler makes the other constructor create a main-looper handler.
        this(gifPlayer.getBitmapPool(), Glide.with(gifPlayer.getContext()), frameSequence, null,
                createRequestBuilder(Glide.with(gifPlayer.getContext()), targetFrameWidth, targetFrameHeight), transformation, firstFrame);
    }

    public static RequestBuilder<Bitmap> createRequestBuilder(RequestManager requestManager, int targetFrameWidth, int targetFrameHeight) {
        // Disk and memory caching are both off, so every frame is decoded fresh, at the given
        // override size.
        return requestManager.asBitmap().apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true).useAnimationPool(true).override(targetFrameWidth, targetFrameHeight));
    }

    public AnimatedFrameLoader(BitmapPool bitmapPool, RequestManager requestManager, GifDecoder frameSequence, Handler handler,
                   RequestBuilder<Bitmap> requestBuilder, Transformation<Bitmap> transformation, Bitmap firstFrame) {

        this.requestManager = requestManager;
        // With the default handler, showFrame and frame clearing run on the main thread through
        // FrameHandlerCallback.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        }


        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
        this.frameSequence = frameSequence;

        // Must come after requestBuilder is assigned, because setFrame applies the transformation
        // to it.
        setFrame(transformation, firstFrame);
    }


    public void setFrame(Transformation<Bitmap> transformation, Bitmap firstFrame) {
        this.transformation = Preconditions.checkNotNull(transformation);
        this.firstFrame = Preconditions.checkNotNull(firstFrame);
        // Reassigned so that every later frame request carries the transformation.
        requestBuilder = requestBuilder.apply(new RequestOptions().transform(transformation));
        bitmapByteSize = Util.getBitmapByteSize(firstFrame);
        width = firstFrame.getWidth();
        height = firstFrame.getHeight();
    }

    public void subscribe(FrameListener listener) {
        if (isCleared) {
            throw new IllegalStateException("Cannot subscribe to a cleared frame loader");
        }
        if (callbacks.contains(listener)) {
            throw new IllegalStateException("Cannot subscribe twice in a row");
        }
        // Capture the empty state before adding, so start runs only for the first subscriber.
        boolean start = callbacks.isEmpty();
        callbacks.add(listener);
        if (start) {
            start();
        }
    }

    public void unsubscribe(FrameListener listener) {
        // Removing a listener that is not present changes nothing; stop only clears running, so a
        // request in flight still completes.
        callbacks.remove(listener);
        if (callbacks.isEmpty()) {
            stop();
        }
    }

    /**
     * Stops playback, then clears all three targets and the decoder; isCleared then sends any
     * frame that still arrives to clearing.
     */
    public void clear() {
        callbacks.clear();
        recycleFirstFrame();
        stop();
        if (current != null) {
            requestManager.clear(current);
            current = null;
        }
        if (next != null) {
            requestManager.clear(next);
            next = null;
        }
        if (pendingTarget != null) {
            requestManager.clear(pendingTarget);
            pendingTarget = null;
        }
        frameSequence.clear();
        isCleared = true;
    }

    /**
     * Returns the currently displayed frame, or the first frame if no frame has been shown yet.
     */
    public Bitmap getCurrentFrame() {
        return current != null ? current.getResource() : firstFrame;
    }

    public int getCurrentIndex() {
        // -1 until the first decoded frame has been shown.
        return current != null ? current.index : -1;
    }

    public int getFrameCount() {
        return frameSequence.getFrameCount();
    }

    public int getSize() {
        return frameSequence.getByteSize() + bitmapByteSize;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public ByteBuffer getBuffer() {
        return frameSequence.getData().asReadOnlyBuffer();
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    public void restart() {
        // Throws IllegalArgumentException while running; the parked frame is dropped so that
        // scheduleNextFrame's check that no target is pending holds.
        Preconditions.checkArgument(!running, "Can't restart a running animation");
        startFromFirstFrame = true;
        if (pendingTarget != null) {
            requestManager.clear(pendingTarget);
            pendingTarget = null;
        }
    }

    public int getLoopCount() {
        return frameSequence.getLoopCount();
    }

    @VisibleForTesting
    public void setFrameCallback(@Nullable FrameReadyListener frameCallback) {
        this.frameCallback = frameCallback;
    }

    public final void start() {
        if (running) {
            return;
        }
        running = true;
        // start resets isCleared, unlike subscribe, which refuses a cleared loader.
        isCleared = false;
        scheduleNextFrame();
    }

    public final void stop() {
        // Only clears the flag; nothing in flight is cancelled.
        running = false;
    }


    @VisibleForTesting
    public void showFrame(DelayedFrameTarget delayTarget) {

        if (frameCallback != null) {
            frameCallback.onFrameReady();
        }
        // Reset first so that the scheduleNextFrame call below can issue the next request.
        frameScheduled = false;

        if (isCleared) {
            handler.obtainMessage(FrameHandlerCallback.MSG_RECYCLE_FRAME, delayTarget).sendToTarget();
            return;
        }

        // When stopped, a frame is dropped if a restart is pending; otherwise it is parked and
        // shown first when playback resumes.
        if (!running) {
            if (startFromFirstFrame) {
                handler.obtainMessage(FrameHandlerCallback.MSG_RECYCLE_FRAME, delayTarget).sendToTarget();
            } else {
                pendingTarget = delayTarget;
            }
            return;
        }

        // The resource is null if the load was cleared in the meantime; the frame is skipped, but
        // scheduling still goes on.
        if (delayTarget.getResource() != null) {
            recycleFirstFrame();
            DelayedFrameTarget toRecycle = current;
            current = delayTarget;
            // Iterating downward lets a listener unsubscribe itself during the callback without
            // another listener being skipped.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                callbacks.get(i).onFrameAvailable();
            }

            if (toRecycle != null) {
                // The old frame is cleared through a queued message, so it is released only after
                // the current message has been handled.
                handler.obtainMessage(FrameHandlerCallback.MSG_RECYCLE_FRAME, toRecycle).sendToTarget();
            }
        }

        scheduleNextFrame();
    }


    public final void recycleFirstFrame() {
        // Nulling the field keeps the same bitmap from going back into the pool twice.
        if (firstFrame != null) {
            bitmapPool.put(firstFrame);
            firstFrame = null;
        }
    }

    public final void scheduleNextFrame() {
        if (!running || frameScheduled) {
            return;
        }
        if (startFromFirstFrame) {
            Preconditions.checkArgument(pendingTarget == null, "Pending target must be null when starting from the first frame");
            frameSequence.resetFrameIndex();
            startFromFirstFrame = false;
        }
        if (pendingTarget != null) {
            // A frame that arrived while stopped is shown first.
            DelayedFrameTarget temp = pendingTarget;
            pendingTarget = null;
            showFrame(temp);
            return;
        }

        frameScheduled = true;

        // The delay is read before advance, so it is how long the current frame stays up. For
        // example, a delay of 100 with uptime 5000 gives a targetTime of 5100.
        int delay = frameSequence.getNextDelay();
        long targetTime = SystemClock.uptimeMillis() + delay;
        frameSequence.advance();
        // The index is taken after advance, so it names the frame this request decodes.
        next = new DelayedFrameTarget(handler, frameSequence.getCurrentFrameIndex(), targetTime);

        // A random signature keeps each frame request out of the cache.
        requestBuilder
                .apply(RequestOptions.signatureOf(createKey()))
                .load(frameSequence)
                .into(next);
    }

    public static Key createKey() {
        // A random ObjectKey gives each frame request a distinct signature.
        return new ObjectKey(Math.random());
    }

    public class FrameHandlerCallback implements Handler.Callback {
        public static final int MSG_SHOW_FRAME = 1;
        public static final int MSG_RECYCLE_FRAME = 2;

        @Override
        public boolean handleMessage(Message message) {

            if (message.what == MSG_SHOW_FRAME) {
                DelayedFrameTarget target = (DelayedFrameTarget) message.obj;
                showFrame(target);
                // Only the show message reports itself as handled; the recycle branch returns
                // false.
                return true;

            } else if (message.what == MSG_RECYCLE_FRAME) {
                DelayedFrameTarget target = (DelayedFrameTarget) message.obj;
                // Clearing the target calls onLoadCleared, which nulls its resource.
                requestManager.clear(target);
            }
            return false;
        }
    }

    @VisibleForTesting
    public static class DelayedFrameTarget extends CustomTarget<Bitmap> {
        public final Handler handler;
        public final int index;
        /**
         * In the SystemClock.uptimeMillis time base, which sendMessageAtTime expects.
         */
        public final long targetTime;
        public Bitmap resource;

        public DelayedFrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        public Bitmap getResource() {
            return resource;
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            resource = null;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            this.resource = resource;
            Message msg = handler.obtainMessage(FrameHandlerCallback.MSG_SHOW_FRAME, this);
            // Delivered no earlier than targetTime; if decoding ran past that time, the message is
            // handled as soon as the queue reaches it.
            handler.sendMessageAtTime(msg, targetTime);
        }
    }
}
