/*
 * Runs one category load at a time and delivers merged results to a registered listener.
 * onCategoryItem resets state, clears the loader, records the start time and asks the lazily
 * obtained AdHandler to load, passing an internal callback. That callback forwards load events to
 * the listener and enqueues errors on a ScanResultLoader built around two functions. One function
 * merges results into grouped AdResults; the other reports completion once per run. The cancelled,
 * delivered and inProgress flags are shared by all of these paths.
 */
package evlenia;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.TreeMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HistoryPresenter implements ScanListener2 {
  /**
   * Set by onCategoryStart and cleared at the start of each run and after completion; it is passed
   * to both the loader and onCompleted.
   */
  public boolean cancelled;

  /**
   * Ensures completion is reported only once per run, however often the complete function fires.
   */
  public boolean delivered;

  /**
   * Recorded when a run starts.
   */
  public long startTime;

  /**
   * True from onCategoryItem until completion is delivered; isCategorySelected reports it.
   */
  public boolean inProgress;

  /**
   * Rebuilt by the merge function on every call and handed to the listener on completion.
   */
  @NonNull
  public ArrayList<AdResult> items = new ArrayList<>();

  @Nullable
  public AdListener2 callback;

  /**
   * The AdHandler is fetched through AdHandlerProvider on the first getValue call.
   */
  @NonNull
  public final Lazy handler$delegate = LazyKt.lazy(AdHandlerProvider.INSTANCE);

  @NonNull
  public final ScanResultLoader loader;

  @NonNull
  public final Function2<Integer, AdResult, Unit> onResults;

  @NonNull
  public final Function1<ScanCategory, Unit> onComplete;

  @NonNull
  public final LoadCallback3 listener;

  public HistoryPresenter() {
    // Merges the loaded results into groups keyed by title and type.
    final class ResultsFunction extends FunctionBase implements Function2 {
      /**
       * Groups nodes by thumbnail URL plus group id. For example, two nodes keyed "a" in group 1,
       * with total sizes 10 and 5, become one AdResult with a total of 15 that holds the children
       * of both. Nodes with an empty or null URL are skipped.
       */
      @Override
      public Object invoke(Object integer, Object value) {
        ((Number) integer).intValue();
        AdResult result = (AdResult) value;
        // Clears first so each call replaces the previous results rather than adding to them.
        HistoryPresenter.this.items.clear();
        ArrayList outList = HistoryPresenter.this.items;
        TreeMap mergedMap = new TreeMap();
        for (TreeNode currentItem : result.getResults()) {
          String key = currentItem.getThumbnailUrl();
          if (TextUtils.isEmpty(key)) {
            continue;
          }
          ItemMerger merger = ItemMerger.INSTANCE;
          Intrinsics.checkNotNull(key);
          String id = merger.buildKey(key, currentItem.getGroupId());
          // The TreeMap keeps one group per built key, and its iteration order fixes the output
          // order.
          AdResult existing = (AdResult) mergedMap.get(id);
          if (existing == null) {
            existing = new AdResult();
            existing.setType(currentItem.getGroupId());
            existing.setTitle(key);
            existing.setName(key);
            existing.setResults(new ArrayList());
            mergedMap.put(id, existing);
          }
          existing.setTotalSize(existing.getTotalSize() + currentItem.getTotalSize());
          existing.setCheckedSize(existing.getCheckedSize() + currentItem.getSelectedSize());
          // Children are added only when present; the sizes above are summed either way.
          if (currentItem.getChildren() != null) {
            ArrayList groupChildren = existing.getResults();
            Intrinsics.checkNotNull(groupChildren);
            ArrayList<TreeNode> currentChildren = currentItem.getChildren();
            Intrinsics.checkNotNull(currentChildren);
            groupChildren.addAll(currentChildren);
          }
        }
        // Copies the groups in sorted key order into the shared list.
        outList.addAll(new ArrayList(mergedMap.values()));
        return Unit.INSTANCE;
      }

      public ResultsFunction() {
        super(2);
      }
    }
    this.onResults = new ResultsFunction();
    final class CompleteFunction extends FunctionBase implements Function1 {
      @Override
      public Object invoke(Object value) {
        ScanCategory category = (ScanCategory) value;
        // A second completion in the same run falls through and changes nothing.
        if (!HistoryPresenter.this.delivered) {
          HistoryPresenter.this.delivered = true;
          SystemClock.elapsedRealtime();
          HistoryPresenter presenter = HistoryPresenter.this;
          long elapsed = presenter.startTime;
          AdListener2 current = presenter.callback;
          // Only listeners that also implement LoadCallback receive the merged items.
          LoadCallback loadCallback = current instanceof LoadCallback ? (LoadCallback) current : null;
          if (loadCallback != null) {
            loadCallback.onCompleted(category, presenter.items, presenter.cancelled);
          }
          // Reset after delivery so a new run starts with no stale flags.
          HistoryPresenter.this.inProgress = false;
          HistoryPresenter.this.cancelled = false;
        }
        return Unit.INSTANCE;
      }

      public CompleteFunction() {
        super(1);
      }
    }
    this.onComplete = new CompleteFunction();
    this.loader = new ScanResultLoader(this.onResults, this.onComplete);
    this.listener = new LoadCallback3() {
      @Override
      public void onLoad(@NonNull ScanCategory category, @NonNull AdSize format,
          int variation, @NonNull String query, long timestamp, @Nullable Bundle data) {
        // Load events pass straight to the listener when one is registered; otherwise they are
        // dropped.
        AdListener2 current = HistoryPresenter.this.callback;
        if (current != null) {
          current.onEvent(category, query, timestamp, data);
        }
      }

      @Override
      public void onError(@NonNull ScanCategory category, @NonNull AdSize format,
          @Nullable BucketGroup bgToVerify, @Nullable Bundle data) {
        HistoryPresenter presenter = HistoryPresenter.this;
        AdListener2 cb = presenter.callback;
        ScanResultLoader resultLoader = presenter.loader;
        // The cancelled flag is read at error time, so a cancellation after this point does not
        // reach the enqueued entry.
        boolean wasCancelled = presenter.cancelled;
        resultLoader.enqueue(category, bgToVerify, cb, wasCancelled, data);
      }
    };
  }

  @Override
  public void onCategoryItem(@NonNull ScanCategory category, @Nullable AdListener2 adBlockListener) {
    // The state is reset and the loader cleared before the handler is called, so callbacks fired
    // during the call see the new run.
    this.callback = adBlockListener;
    this.inProgress = true;
    this.cancelled = false;
    this.delivered = false;
    this.loader.clearAll();
    this.startTime = SystemClock.elapsedRealtime();
    AdHandler handler = (AdHandler) this.handler$delegate.getValue();
    handler.onFailed(category, this.listener);
  }

  @Override
  public void onResults(@Nullable ArrayList<TreeNode> items, @NonNull CleanupCallback failure) {
  }

  @Override
  public void onGroup(@Nullable AdListener2 adBlockListener) {
  }

  @Override
  public boolean isCategorySelected(@NonNull ScanCategory category) {
    // Ignores the category and reports only whether any run is active.
    return this.inProgress;
  }

  @Override
  public void onCategoryStart(@NonNull ScanCategory category) {
    // Marks the run cancelled before notifying the handler, so later errors and completion carry
    // the flag.
    this.cancelled = true;
    AdHandler handler = (AdHandler) this.handler$delegate.getValue();
    handler.onLoaded(category);
  }

  @Override
  public void onCategoryEnd(@NonNull ScanCategory obj) {
  }

  @Override
  public void reset() {
  }
}
