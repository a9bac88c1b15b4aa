/*
 * Produces a single result of type 1019 for the duplicate-file category. onCategoryStart marks the
 * task cancelled and cancels any scheduled duplicate-file work. onCategoryItem clears that flag
 * and then reuses the session store's current result if it has entries. Otherwise it sets pending
 * and hands the placeholder, the shared cached reference and the start reading to the scheduler
 * through a ScanLoadCallback. isCategorySelected reports the pending flag.
 */
package evlenia;

import android.os.SystemClock;

import java.util.ArrayList;
import kotlin.jvm.internal.Ref;

/**
 * 加载任务，实现 {@link ScanListener2} 接口。
 *
 * <p>职责：生成 DUPLICATE_FILE 分类的结果。会话中已有结果时直接回调，
 * 否则交给 {@link AdScheduler2} 调度，由 {@link ScanLoadCallback} 回填结果。</p>
 */
public final class AdLoadTask2 implements ScanListener2 {

    /**
     * 标记当前是否有待处理的调度任务。
     */
    public boolean pending;
    /**
     * 标记当前扫描是否已被取消。
     */
    public boolean cancelled;

    @Override
    public void onCategoryStart(@NonNull ScanCategory category) {
        cancelled = true;
        AdScheduler2.instance.cancelSchedule(ScanCategory.DUPLICATE_FILE);
    }

    @Override
    public void onCategoryItem(@NonNull ScanCategory category, @Nullable final AdListener2 adListener2) {
        cancelled = false;
        AdResult placeholder = new AdResult();
        placeholder.setType(1019);
        ByteStringDecoder decoder = Decoders.instance;
        placeholder.setKey(decoder.decode(new byte[]{}, new byte[]{}));
        placeholder.setValue(decoder.decode(new byte[]{}, new byte[]{}));

        Ref.ObjectRef<AdResult> cached = new Ref.ObjectRef<>();
        SessionStore store = SessionStore.instance;
        // The current result is released first. If one is still present afterwards, it is replaced
        // by its snapshot before it is read.
        store.release(store.getCurrent());
        if (store.getCurrent() != null) {
            AdResult current = store.getCurrent();
            IntrinsicsKt.checkNotNullPointer(current);
            AdResult snapshot = store.snapshot(current);
            store.setCurrent(snapshot);
        }
        // The value is held in a Ref so that the ScanLoadCallback sees and can fill the same
        // reference.
        cached.element = store.getCurrent();

        if (cached.element != null &&
                !(cached.element.getResults().isEmpty())) {
            placeholder.setResults(cached.element.getResults());
            placeholder.setTotalSize(cached.element.getTotalSize());
            placeholder.setCheckedSize(cached.element.getCheckedSize());
            // On this cached path, only a LoadCallback listener receives the result, and it gets
            // the cancelled flag as it stands.
            if (adListener2 instanceof LoadCallback) {
                ((LoadCallback) adListener2).onCompleted(category, ListUtils.arrayListOf(new AdResult[]{placeholder}), cancelled);
            }
            return;
        }

        // timeout holds the elapsedRealtime clock reading taken when the work is handed to the
        // scheduler.
        long timeout = SystemClock.elapsedRealtime();
        pending = true;
        AdScheduler2.instance.schedule(ScanCategory.DUPLICATE_FILE, new ScanLoadCallback(adListener2, category, cached, placeholder, this, timeout));
    }

    @Override
    public void onCategoryEnd(@NonNull ScanCategory category) {
    }

    @Override
    public void onGroup(@Nullable AdListener2 adListener2) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> scanItems, @NonNull CleanupCallback loadFailure) {
    }

    @Override
    public boolean isCategorySelected(@NonNull ScanCategory category) {
        // Returns true once any item has been scheduled, whatever category is asked about.
        return pending;
    }
}
