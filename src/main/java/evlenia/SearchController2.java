/*
 * Runs a category scan and groups its results. onCategoryItem resets the shared flags and the
 * loader, then calls onFailed on the lazily resolved AdHandler with this controller's
 * LoadCallback3. onCategoryStart sets cancelled and calls onLoaded. The callback forwards progress
 * events to the listener and passes error results to ScanResultLoader, which is built with the
 * grouping function and the completion function. Grouping merges results with the same key into
 * one AdResult, summing sizes and collecting children. The flags active, cancelled and started
 * link these phases, and completion reports to the listener only once per scan.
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

public final class SearchController2 implements ScanListener2 {
   @NonNull
   public final LazyValue lazyCallback;
   @NonNull
   public ArrayList<AdResult> groups;
   @NonNull
   public final ScanResultLoader loader;
   /**
    * Set by onCategoryItem and cleared when completion runs; isCategorySelected returns it for
    * every category.
    */
   public boolean active;
   @Nullable
   public AdListener2 listener;
   /**
    * Set by onCategoryStart, passed to the loader and to the listener at completion, and cleared
    * afterward.
    */
   public boolean cancelled;
   /**
    * Ensures completion runs only once until the next onCategoryItem resets it.
    */
   public boolean started;
   public long startTime;
   @NonNull
   public final Function2<Integer, AdResult, Unit> aggregator;
   @NonNull
   public final Function1<ScanCategory, Unit> onFinish;

   @NonNull
   public final LoadCallback3 callback;

   @Override
   public boolean isCategorySelected(@NonNull ScanCategory data) {
      return this.active;
   }

   @Override
   public void reset() {
   }

   @Override
   public void onGroup(@Nullable AdListener2 listener) {
   }

   @Override
   public void onResults(@Nullable ArrayList<TreeNode> delegate, @NonNull CleanupCallback router) {
   }

   @Override
   public void onCategoryItem(@NonNull ScanCategory data, @Nullable AdListener2 listener) {
      // The state is reset before the handler is called so each scan starts clean, and startTime
      // is measured from this point.
      this.active = true;
      this.listener = listener;
      this.cancelled = false;
      this.started = false;
      this.loader.clearAll();
      // elapsedRealtime is monotonic, so wall-clock changes do not affect the measurement.
      this.startTime = SystemClock.elapsedRealtime();
      ((AdHandler)this.lazyCallback.getValue()).onFailed(data, this.callback);
   }

   @Override
   public void onCategoryStart(@NonNull ScanCategory data) {
      this.cancelled = true;
      ((AdHandler)this.lazyCallback.getValue()).onLoaded(data);
   }

   @Override
   public void onCategoryEnd(@NonNull ScanCategory data) {
   }

   public SearchController2() {
      // The handler is resolved on the first getValue and reused after that.
      this.lazyCallback = LazyFactory.lazy(HandlerProvider.INSTANCE);
      this.groups = new ArrayList();
      // Merges the results into one category per key, summing counts and collecting children
      final class GroupBuilder extends FunctionBase implements Function2 {
         @Override
         public final Object invoke(final Object o, final Object o1) {
            ((Number)o).intValue();
            AdResult result = (AdResult)o1;

            // groups is cleared and rebuilt on every call, so it holds only the latest result's
            // grouping.
            SearchController2.this.groups.clear();
            ArrayList<AdResult> groups = SearchController2.this.groups;
            // A TreeMap makes the groups come out sorted by key.
            TreeMap groupedMap = new TreeMap();
            for (TreeNode item : result.getResults()) {
               String name = item.getLabel();
               // Items with a null or empty label are skipped.
               if (TextUtils.isEmpty(name)) {
                  continue;
               }
               IntrinsicsKt.checkNotNullPointer(name);
               // Items that produce the same key share one category, which is created on first
               // sight with an empty child list.
               String key = ItemMerger.INSTANCE.buildKey(name, item.getGroupId());
               AdResult category = (AdResult)groupedMap.get(key);
               if (category == null) {
                  category = new AdResult();
                  category.setType(item.getGroupId());
                  category.setName(name);
                  category.setKey(name);
                  category.setResults(new ArrayList());
                  groupedMap.put(key, category);
               }

               // Sizes accumulate, so two items labelled A with sizes 10 and 30 make a category
               // with total 40.
               category.setTotalSize(category.getTotalSize() + item.getTotalSize());
               category.setCheckedSize(category.getCheckedSize() + item.getSelectedSize());
               if (item.getChildren() != null) {
                  ArrayList childList = category.getResults();
                  IntrinsicsKt.checkNotNullPointer(childList);
                  ArrayList<TreeNode> itemChildren = item.getChildren();
                  IntrinsicsKt.checkNotNullPointer(itemChildren);
                  childList.addAll(itemChildren);
               }
            }
            // The categories are copied in key order into the shared groups list.
            groups.addAll(new ArrayList(groupedMap.values()));
            return Unit.INSTANCE;
         }

         GroupBuilder() {
            super(2);
         }
      }

      Function2 groupBuilder = (Function2)(new GroupBuilder());
      this.aggregator = groupBuilder;
      final class CompletionCallback extends FunctionBase implements Function1 {
         @Override
         public final Object invoke(final Object o) {
            ScanCategory it = (ScanCategory)o;
            // Only the first completion after a reset reports to the listener.
            if (!SearchController2.this.started) {
               SearchController2.this.started = true;
               long endTime = SystemClock.elapsedRealtime();
               long duration = endTime - SearchController2.this.startTime;

               LoadCallback loadCallback;
               AdListener2 currentListener = SearchController2.this.listener;
               // Only listeners that also implement LoadCallback receive the completion call.
               if (currentListener instanceof LoadCallback) {
                  loadCallback = (LoadCallback)currentListener;
               } else {
                  loadCallback = null;
               }

               if (loadCallback != null) {
                  loadCallback.onCompleted(it, (ArrayList)SearchController2.this.groups, SearchController2.this.cancelled);
               }

               // active and cancelled are cleared here, while started stays true until the next
               // onCategoryItem.
               SearchController2.this.active = false;
               SearchController2.this.cancelled = false;
            }

            return Unit.INSTANCE;
         }

         CompletionCallback() {
            super(1);
         }
      }

      Function1 completionCallback = (Function1)(new CompletionCallback());
      this.onFinish = completionCallback;
      // The loader receives the grouping and completion functions created above.
      this.loader = new ScanResultLoader(groupBuilder, completionCallback);
      this.callback = (LoadCallback3)(new LoadCallback3() {
         @Override
         public void onLoad(@NonNull ScanCategory data, @NonNull AdSize source, int reason, @NonNull String time, long online, @Nullable Bundle batteryStatus) {
            // Progress events go to the current listener, if there is one.
            AdListener2 currentListener = SearchController2.this.listener;
            if (currentListener != null) {
               currentListener.onEvent(data, time, online, batteryStatus);
            }

         }

         @Override
         public void onError(@NonNull ScanCategory data, @NonNull AdSize source, @Nullable BucketGroup appOpsState, @Nullable Bundle buf) {
            // Error results are queued with the current listener and cancelled flag read at the
            // moment of the call.
            SearchController2.this.loader.enqueue(data, appOpsState, SearchController2.this.listener, SearchController2.this.cancelled, buf);
         }
      });
   }
}
