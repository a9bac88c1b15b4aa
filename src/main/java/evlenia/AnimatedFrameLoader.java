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

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A class for loading and returning individual animation frames.
 */
public class AnimatedFrameLoader {
    public final List<FrameListener> callbacks = new ArrayList<>();

    public final FrameSequence frameSequence;
    public final rborrsrbo requestManager;
    public final rtbwo bitmapPool;
    public final Handler handler;
    public int bitmapByteSize;

    public boolean isCleared;
    public boolean startFromFirstFrame;
    public boolean frameScheduled;
    public erorbo<Bitmap> requestBuilder;
    @Nullable
    public FrameReadyListener frameCallback;

    public yr<Bitmap> transformation;
    public Bitmap firstFrame;
    public boolean running;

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

    public AnimatedFrameLoader(com.bumptech.glide.rrwsrrtt gifPlayer, FrameSequence frameSequence, int targetFrameWidth, int targetFrameHeight, yr<Bitmap> transformation, Bitmap firstFrame) {
        this(gifPlayer.owbbueb(), com.bumptech.glide.rrwsrrtt.oeoo(gifPlayer.str()), frameSequence, null,
                createRequestBuilder(com.bumptech.glide.rrwsrrtt.oeoo(gifPlayer.str()), targetFrameWidth, targetFrameHeight), transformation, firstFrame);
    }

    public static erorbo<Bitmap> createRequestBuilder(rborrsrbo requestManager, int targetFrameWidth, int targetFrameHeight) {
        return requestManager.brsr().otsobuwuo(ImageTransforms.diskCacheStrategy(ebursrer.tbrt).skipMemoryCache(true).setOnlyFromCache(true).override(targetFrameWidth, targetFrameHeight));
    }

    public AnimatedFrameLoader(rtbwo bitmapPool, rborrsrbo requestManager, FrameSequence frameSequence, Handler handler,
                   erorbo<Bitmap> requestBuilder, yr<Bitmap> transformation, Bitmap firstFrame) {

        this.requestManager = requestManager;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        }


        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
        this.frameSequence = frameSequence;

        setFrame(transformation, firstFrame);
    }


    public void setFrame(yr<Bitmap> transformation, Bitmap firstFrame) {
        this.transformation = eoste.ussturs(transformation);
        this.firstFrame = eoste.ussturs(firstFrame);
        requestBuilder = requestBuilder.otsobuwuo(new ImageTransforms().transform(transformation));
        bitmapByteSize = ja0.owbbueb(firstFrame);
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
        boolean start = callbacks.isEmpty();
        callbacks.add(listener);
        if (start) {
            start();
        }
    }

    public void unsubscribe(FrameListener listener) {
        callbacks.remove(listener);
        if (callbacks.isEmpty()) {
            stop();
        }
    }

    public void clear() {
        callbacks.clear();
        recycleFirstFrame();
        stop();
        if (current != null) {
            requestManager.bbrre(current);
            current = null;
        }
        if (next != null) {
            requestManager.bbrre(next);
            next = null;
        }
        if (pendingTarget != null) {
            requestManager.bbrre(pendingTarget);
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

    public yr<Bitmap> getTransformation() {
        return transformation;
    }

    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    public void restart() {
        eoste.rrwsrrtt(!running, "Can't restart a running animation");
        startFromFirstFrame = true;
        if (pendingTarget != null) {
            requestManager.bbrre(pendingTarget);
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
        isCleared = false;
        scheduleNextFrame();
    }

    public final void stop() {
        running = false;
    }


    @VisibleForTesting
    public void showFrame(DelayedFrameTarget delayTarget) {

        if (frameCallback != null) {
            frameCallback.onFrameReady();
        }
        frameScheduled = false;

        if (isCleared) {
            handler.obtainMessage(FrameHandlerCallback.MSG_RECYCLE_FRAME, delayTarget).sendToTarget();
            return;
        }

        if (!running) {
            if (startFromFirstFrame) {
                handler.obtainMessage(FrameHandlerCallback.MSG_RECYCLE_FRAME, delayTarget).sendToTarget();
            } else {
                pendingTarget = delayTarget;
            }
            return;
        }

        if (delayTarget.getResource() != null) {
            recycleFirstFrame();
            DelayedFrameTarget toRecycle = current;
            current = delayTarget;
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                callbacks.get(i).onFrameAvailable();
            }

            if (toRecycle != null) {
                handler.obtainMessage(FrameHandlerCallback.MSG_RECYCLE_FRAME, toRecycle).sendToTarget();
            }
        }

        scheduleNextFrame();
    }


    public final void recycleFirstFrame() {
        if (firstFrame != null) {
            bitmapPool.otsobuwuo(firstFrame);
            firstFrame = null;
        }
    }

    public final void scheduleNextFrame() {
        if (!running || frameScheduled) {
            return;
        }
        if (startFromFirstFrame) {
            eoste.rrwsrrtt(pendingTarget == null, "Pending target must be null when starting from the first frame");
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

        int delay = frameSequence.getNextDelay();
        long targetTime = SystemClock.uptimeMillis() + delay;
        frameSequence.advance();
        next = new DelayedFrameTarget(handler, frameSequence.getCurrentIndex(), targetTime);

        // A random signature keeps each frame request out of the cache.
        requestBuilder
                .otsobuwuo(ImageTransforms.signatureOf(createKey()))
                .wr(frameSequence)
                .bbborbwot(next);
    }

    public static CacheKey3 createKey() {
        return new RandomCacheKey(Math.random());
    }

    public class FrameHandlerCallback implements Handler.Callback {
        public static final int MSG_SHOW_FRAME = 1;
        public static final int MSG_RECYCLE_FRAME = 2;

        @Override
        public boolean handleMessage(Message message) {

            if (message.what == MSG_SHOW_FRAME) {
                DelayedFrameTarget target = (DelayedFrameTarget) message.obj;
                showFrame(target);
                return true;

            } else if (message.what == MSG_RECYCLE_FRAME) {
                DelayedFrameTarget target = (DelayedFrameTarget) message.obj;
                requestManager.bbrre(target);
            }
            return false;
        }
    }

    @VisibleForTesting
    public static class DelayedFrameTarget extends tbrrttue<Bitmap> {
        public final Handler handler;
        public final int index;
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
        public void bsew(@Nullable Drawable placeholder) {
            resource = null;
        }

        @Override
        public void rto(@NonNull Bitmap resource, @Nullable gt<? super Bitmap> transition) {
            this.resource = resource;
            Message msg = handler.obtainMessage(FrameHandlerCallback.MSG_SHOW_FRAME, this);
            handler.sendMessageAtTime(msg, targetTime);
        }
    }
}
