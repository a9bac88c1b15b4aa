/*
 * onCompleted ignores the items it is given. It takes the session store's current result instead,
 * or, when there is none, rebuilds one from cache entry 127. The result's list, total size and
 * checked size are copied into the caller's shared AdResult, and that same object is delivered.
 * Progress and events are forwarded using this callback's own category, while found items keep the
 * incoming one. onFinished does nothing. Every completion path clears the owner's pending flag.
 */
package evlenia;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import kotlin.jvm.internal.Ref;

/**
 * 加载回调，实现 {@link LoadCallback} 接口。
 *
 * <p>职责：接收调度结果并填充到 {@link AdResult}，优先从 Session 读取数据，
 * 会话为空时从结果缓存重新加载。进度和事件回调转发给 {@link AdListener2}，
 * 失败通过 {@link AdListener2#instance} 分发。</p>
 *
 * <p>由 {@link AdLoadTask2} 创建。</p>
 */
public final class ScanLoadCallback implements LoadCallback {

    public final AdListener2 listener;
    public final ScanCategory category;
    public final Ref.ObjectRef<AdResult> ref;
    public final AdResult result;
    public final AdLoadTask2 owner;

    public ScanLoadCallback(AdListener2 listener, ScanCategory category, Ref.ObjectRef<AdResult> ref, AdResult result, AdLoadTask2 owner, long start) {
        this.listener = listener;
        this.category = category;
        this.ref = ref;
        this.result = result;
        this.owner = owner;
    }

    @Override
    public void onError(@NonNull AdError2 error) {
        // The error goes to AdListener2's default implementation, with this callback as the
        // receiver.
        AdListener2.DefaultImpls.onError(this, error);
    }

    @Override
    public void onCompleted(@NonNull ScanCategory category, @Nullable ArrayList<AdResult> items, boolean cancelled) {
        Ref.ObjectRef<AdResult> local = ref;
        SessionStore store = SessionStore.instance;
        // After the release, the current result is read again; a result that is still present is
        // replaced by its snapshot.
        store.release(store.getCurrent());
        if (store.getCurrent() != null) {
            AdResult current = store.getCurrent();
            IntrinsicsKt.checkNotNullPointer(current);
            AdResult snapshot = store.snapshot(current);
            store.setCurrent(snapshot);
        }
        // ref now holds the store's current result, which may be null.
        local.element = store.getCurrent();

        AdResult r = ref.element;
        if (r == null) {
            // With no session result, the fallback rebuilds one from the cached entry.
            BucketGroup result = ResultCache.instance.load(127);
            Context ctx = AppComponent.impl.getContext();
            // A missing context or cache entry completes with an empty list; the listener hears of
            // it only if it also implements LoadCallback.
            if (ctx == null || result == null) {
                if (listener instanceof LoadCallback)
                    ((LoadCallback) listener).onCompleted(this.category, new ArrayList<AdResult>(), owner.cancelled);
            } else {
                // The fetched values are copied into this.result rather than replacing it, so the
                // caller's AdResult object stays the one it passed in.
                ref.element = store.fetch(ctx, result);
                this.result.setResults(ref.element.getResults());
                this.result.setTotalSize(ref.element.getTotalSize());
                this.result.setCheckedSize(ref.element.getCheckedSize());
                if (listener instanceof LoadCallback)
                    ((LoadCallback) listener).onCompleted(this.category, ListUtils.arrayListOf(new AdResult[]{this.result}), owner.cancelled);
            }
        } else {
            this.result.setResults(r.getResults());
            this.result.setTotalSize(r.getTotalSize());
            this.result.setCheckedSize(r.getCheckedSize());
            if (listener instanceof LoadCallback)
                ((LoadCallback) listener).onCompleted(this.category, ListUtils.arrayListOf(new AdResult[]{this.result}), owner.cancelled);
        }

        // Cleared on every path, including the empty-list one.
        owner.pending = false;
    }

    @Override
    public void onItemFound(@NonNull ScanCategory category, int items, @Nullable AdResult progress) {
        if (listener != null) {
            listener.onItemFound(category, items, progress);
        }
    }

    @Override
    public void onProgress(@NonNull ScanCategory category, int progress) {
        if (listener != null) {
            // This callback's own category is sent, not the one passed in.
            listener.onProgress(this.category, progress);
        }
    }

    @Override
    public void onFinished(@NonNull ScanCategory category, @NonNull ScanResult state, boolean cancelled) {
    }

    @Override
    public void onEvent(@NonNull ScanCategory category, @NonNull String event, long timestamp, @Nullable Bundle params) {
        if (listener != null) {
            listener.onEvent(this.category, event, timestamp, params);
        }
    }
}
