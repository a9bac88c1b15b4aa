/*
 * Callbacks for an image-load target: drawables delivered at start, failure and clear, the
 * finished resource with an optional transition, size negotiation through SizeReadyCallback, and
 * the Request currently attached.
 */
package evlenia;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface Target2<R> extends TargetLifecycle {
    /**
     * Sentinel size, Integer.MIN_VALUE, which no real pixel dimension can equal.
     */
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void getSize(@NonNull SizeReadyCallback progressListener);

    @Nullable
    Request getRequest();

    void onLoadCleared(@Nullable Drawable drawable);

    void onLoadFailed(@Nullable Drawable drawable);

    void onLoadStarted(@Nullable Drawable drawable);

    void onResourceReady(@NonNull R r, @Nullable Transition<? super R> dataFetcher);

    void removeSize(@NonNull SizeReadyCallback progressListener);

    void setRequest(@Nullable Request request);
}
