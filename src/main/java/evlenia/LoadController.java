/*
 * Coordinates one category load. onCategoryItem stores the listener, resets the flags and the
 * ScanResultLoader, then asks a lazily obtained AdHandler to load with loadCallback. Load events
 * go straight to the listener, while errors are handed to scanLoader.enqueue. The loader is built
 * with resultMerger, which regroups results into groups, and categoryCallback, which reports those
 * groups once per load. onCategoryStart marks the load as stopped and notifies the handler.
 */
package evlenia;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public final class LoadController implements ScanListener2 {
 /**
  * Elapsed realtime when the current load began. It is set in onCategoryItem but not read in the
  * code shown here.
  */
 public long startTime;
 /**
  * True from onCategoryItem until categoryCallback first runs, and it is what isCategorySelected
  * returns.
  */
 public boolean loading;
 /**
  * Limits categoryCallback to one report per load, and onCategoryItem clears it again.
  */
 public boolean loadStarted;
 /**
  * Set by onCategoryStart, passed to the listener and the loader, and cleared on a new load and
  * after completion.
  */
 public boolean stopped;
 @MaybeNull
 public AdListener2 callback;
 @NeverNull
 public ArrayList<AdResult> groups = new ArrayList<>();

 @NeverNull
 public final ScanResultLoader scanLoader;

 @NeverNull
 public final kotlin.Lazy rootHandler = kotlin.LazyKt.lazy(RootHandlerSupplier.INSTANCE);

 @NeverNull
 public final kotlin.jvm.functions.Function2<Integer, AdResult, UnitValue> resultMerger = new kotlin.jvm.functions.Function2() {
  @Override
  public Object invoke(Object o, Object o1) {
   ((Number) o).intValue();
   AdResult result = (AdResult) o1;
   final ArrayList<AdResult> groups = LoadController.this.groups;
   // Clearing first makes each call replace the groups instead of adding to earlier ones.
   groups.clear();
   ArrayList<TreeNode> allItems = result.getResults();
   // Items sharing a key merge into one group in key order. For example, two items with the same
   // title and type and sizes 10 and 5 become one group with a total size of 15.
   TreeMap<String, AdResult> map = new TreeMap<>();
   Iterator<TreeNode> it = allItems.iterator();
   while (it.hasNext()) {
    TreeNode item = it.next();
    int itemType = item.getGroupId();
    String itemTitle = item.getThumbnailUrl();
    // Items without a thumbnail URL are left out of every group.
    if (TextUtils.isEmpty(itemTitle)) {
       continue;
    }
    String entryStr = ItemMerger.INSTANCE.buildKey(itemTitle, itemType);
    AdResult groupInfo = map.get(entryStr);
    if (groupInfo == null) {
     groupInfo = new AdResult();
     groupInfo.setType(itemType);
     groupInfo.setName(itemTitle);
     groupInfo.setTitle(itemTitle);
     groupInfo.setResults(new ArrayList<>());
     map.put(entryStr, groupInfo);
    }
    groupInfo.setTotalSize(groupInfo.getTotalSize() + item.getTotalSize());
    groupInfo.setCheckedSize(groupInfo.getCheckedSize() + item.getSelectedSize());
    // Children are appended, so each group lists the children of all its merged items.
    if (item.getChildren() != null) {
     ArrayList<TreeNode> items = groupInfo.getResults();
     Checks.checkNotNullPointer(items);
     ArrayList<TreeNode> children = item.getChildren();
     Checks.checkNotNullPointer(children);
     items.addAll(children);
    }
   }
   groups.addAll(new ArrayList(map.values()));
   return UnitValue.INSTANCE;
  }
 };

 @NeverNull
 public final kotlin.jvm.functions.Function1<ScanCategory, UnitValue> categoryCallback = new kotlin.jvm.functions.Function1() {
  @Override
  public Object invoke(Object o) {
   ScanCategory category = (ScanCategory) o;
   // Only the first call after a load starts reports. Later calls in the same load do nothing.
   if (!LoadController.this.loadStarted) {
    LoadController.this.loadStarted = true;
    SystemClock.elapsedRealtime();
    final AdListener2 adListener = LoadController.this.callback;
    LoadCallback listener;
    // A listener that is not a LoadCallback gets no completion report, but the flags are still
    // reset.
    if (adListener instanceof LoadCallback) {
     listener = (LoadCallback) adListener;
    } else {
     listener = null;
    }
    if (listener != null) {
     listener.onCompleted(category, LoadController.this.groups, LoadController.this.stopped);
    }
    LoadController.this.loading = false;
    LoadController.this.stopped = false;
   }
   return UnitValue.INSTANCE;
  }
 };

 @NeverNull
 public final LoadCallback3 loadCallback;

 public LoadController() {
  // Field initialisers run before this body, so both callbacks already exist when the loader is
  // built.
  this.scanLoader = new ScanResultLoader(this.resultMerger, this.categoryCallback);
  this.loadCallback = new LoadCallback3() {
   @Override
   public void onLoad(@NeverNull ScanCategory category, @NeverNull AdSize size,
     int resultIndex, @NeverNull String eventName, long duration, @MaybeNull Bundle bundle) {
    final AdListener2 adListener = LoadController.this.callback;
    if (adListener != null) {
     adListener.onEvent(category, eventName, duration, bundle);
    }
   }

   @Override
   public void onError(@NeverNull ScanCategory category, @NeverNull AdSize size,
     @MaybeNull BucketGroup bucketGroup, @MaybeNull Bundle failureType) {
    // The current listener and stopped flag are passed on, so the failure is handled with the
    // load's present state.
    LoadController.this.scanLoader.enqueue(category, bucketGroup, LoadController.this.callback,
      LoadController.this.stopped, failureType);
   }
  };
 }

 @Override
 public void reset() {
 }

 @Override
 public void onGroup(@MaybeNull AdListener2 adListener) {
 }

 @Override
 public void onCategoryItem(@NeverNull ScanCategory category, @MaybeNull AdListener2 adListener) {
  this.callback = adListener;
  this.loading = true;
  this.stopped = false;
  this.loadStarted = false;
  // The loader is cleared before a new load begins, so results from an earlier load are not
  // carried over.
  this.scanLoader.clearAll();
  this.startTime = SystemClock.elapsedRealtime();
  AdHandler listener = (AdHandler) this.rootHandler.getValue();
  listener.onFailed(category, this.loadCallback);
 }

 @Override
 public void onCategoryStart(@NeverNull ScanCategory category) {
  this.stopped = true;
  AdHandler listener = (AdHandler) this.rootHandler.getValue();
  listener.onLoaded(category);
 }

 @Override
 public boolean isCategorySelected(@NeverNull ScanCategory category) {
  // Ignores the category and reports only whether a load is in progress.
  return this.loading;
 }

 @Override
 public void onCategoryEnd(@NeverNull ScanCategory category) {
 }

 @Override
 public void onResults(@Nullable ArrayList<TreeNode> selectedItems, @NonNull CleanupCallback errorType) {
 }
}
