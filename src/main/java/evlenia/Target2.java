package evlenia;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Target2<R> extends TargetLifecycle {
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void getSize(@NonNull ProgressListener progressListener);

    @Nullable
    Request getRequest();

    void onLoadCleared(@Nullable Drawable drawable);

    void onLoadFailed(@Nullable Drawable drawable);

    void onLoadStarted(@Nullable Drawable drawable);

    void onResourceReady(@NonNull R r, @Nullable DataFetcher<? super R> dataFetcher);

    void removeSize(@NonNull ProgressListener progressListener);

    void setRequest(@Nullable Request request);
}
