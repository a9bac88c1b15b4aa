/*
 * Runs one scan session and merges its results into groups for a listener. onCategoryItem resets
 * the shared flags, records the start time and hands the session, with eventCallback, to the
 * lazily fetched AdHandler. Load events go to the listener, and errors are queued on
 * ScanResultLoader. ScanResultLoader then calls back into GroupMerger, which rebuilds groups, and
 * into ItemHandler, which reports completion. running, stopRequested, finished and groups are
 * plain fields shared by these callbacks.
 */
package evlenia;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultsController2 implements ScanListener2 {
    @NotNull
    public final LoadCallback3 eventCallback = new LoadCallback3() {
        @Override
        public void onLoad(@NotNull ScanCategory session, @NotNull AdSize format, int position, @NotNull String id, long loadTime, @Nullable Bundle extras) {
            AdListener2 listener = ResultsController2.this.listener;

            if (listener != null) {
                listener.onEvent(session, id, loadTime, extras);
            }

        }

        @Override
        public void onError(@NotNull ScanCategory session, @NotNull AdSize format, @Nullable BucketGroup group, @Nullable Bundle extras) {
            ResultsController2 controller = ResultsController2.this;
            // Passes stopRequested as it is now, so an error arriving after onCategoryStart is
            // queued with the stop flag set.
            controller.resultLoader.enqueue(session,
                group,
                controller.listener,
                controller.stopRequested,
                extras);
        }
    };
    @Nullable public AdListener2 listener;
    @NotNull public final Function2<Integer, AdResult, Unit> resultsHandler = new GroupMerger();
    @NotNull public final Function1<ScanCategory, Unit> sessionHandler = new ItemHandler();
    @NotNull public final ScanResultLoader resultLoader = new ScanResultLoader(resultsHandler, sessionHandler);
    /**
     * Resolved on first use through LoadListenerProvider, and cast to AdHandler at each use.
     */
    @NotNull public final Lazy serviceLazy = LazyKt.lazy(LoadListenerProvider.INSTANCE);
    /**
     * GroupMerger replaces this list's contents on each call, and ItemHandler passes the list
     * itself to onCompleted.
     */
    @NotNull public ArrayList<AdResult> groups = (ArrayList)(new ArrayList());
    public boolean running;
    public boolean stopRequested;
    public long startTime;
    public boolean finished;

    @Override
    public void onCategoryItem(@NotNull ScanCategory session, @Nullable AdListener2 listener) {
         this.listener = listener;
         this.running = true;
         this.stopRequested = false;
         this.finished = false;
         // Drops anything queued from a previous session before the new one starts.
         this.resultLoader.clearAll();
         this.startTime = SystemClock.elapsedRealtime();
         AdHandler loadListener = (AdHandler) this.serviceLazy.getValue();
         LoadCallback3 callback = this.eventCallback;
         loadListener.onFailed(session,
            callback);
      }

   @Override
   public boolean isCategorySelected(@NotNull ScanCategory session) {
      // Reports the running flag whatever session is asked about.
      return this.running;
   }

   @Override
   public void onCategoryStart(@NotNull ScanCategory session) {
         // Sets the stop flag; ItemHandler passes it to onCompleted and then clears it.
         this.stopRequested = true;

      AdHandler loadListener = (AdHandler) this.serviceLazy.getValue();
      loadListener.onLoaded(session);
      }

   @Override
   public void onCategoryEnd(@NotNull ScanCategory session) {
   }

   /**
    * Completion handler given to ScanResultLoader. The finished flag makes it act once per
    * session, until onCategoryItem clears the flag again.
    */
   private final class ItemHandler extends Lambda implements Function1 {
      public ItemHandler() {
         super(1);
      }

      @Override
      public Object invoke(Object arg) {
         ScanCategory session = (ScanCategory) arg;
         ResultsController2 c = ResultsController2.this;
         if (!c.finished) {
            c.finished = true;
            long elapsedTime = SystemClock.elapsedRealtime() - c.startTime;
            long startTimeMs = c.startTime;
            AdListener2 listener = c.listener;
            LoadCallback scanResultListener = null;
            // Completion is reported only when the listener also implements LoadCallback; either
            // way, running and stopRequested are cleared.
            if (listener instanceof LoadCallback) {
               scanResultListener = (LoadCallback) listener;
            }

            if (scanResultListener != null) {
               scanResultListener.onCompleted(session, c.groups, c.stopRequested);
            }

            c.running = false;
            c.stopRequested = false;
         }

         return Unit.INSTANCE;
      }
   }

   private final class GroupMerger extends Lambda implements Function2 {
      public GroupMerger() {
         super(2);
      }

      @Override
      public Object invoke(Object position, Object data) {
         ((Number) position).intValue();
         AdResult result = (AdResult) data;
         // Clearing first makes each call replace groups rather than append to them.
         ResultsController2.this.groups.clear();
         ArrayList<AdResult> groups = ResultsController2.this.groups;
         ArrayList<TreeNode> results = result.getResults();
         // A TreeMap keeps the merged groups ordered by key, which fixes the order of groups.
         TreeMap merged = new TreeMap();

         for (Object element : results) {
            TreeNode item = (TreeNode) element;

            String category = item.getPackageName();

            // Nodes with a null or empty package name are skipped.
            if (TextUtils.isEmpty(category)) {
               continue;
            }

            ItemMerger merger = ItemMerger.INSTANCE;
            Intrinsics.checkNotNull(category);
            // Nodes with the same package and group id share one key. For example, two nodes in
            // group 2 of the same package with total sizes 10 and 5 merge into one group of 15.
            String key = merger.buildKey(category, item.getGroupId());

            AdResult cat = (AdResult) merged.get(key);

            if (cat == null) {
               cat = new AdResult();
               cat.setType(item.getGroupId());
               cat.setName(category);
               cat.setLabel(category);
               cat.setResults(new ArrayList());
               merged.put(key, cat);
            }

            cat.setTotalSize(cat.getTotalSize() + item.getTotalSize());
            cat.setCheckedSize(cat.getCheckedSize() + item.getSelectedSize());

            // Children are appended as the same node objects, not copies.
            if (item.getChildren() != null) {
               ArrayList children = cat.getResults();

               Intrinsics.checkNotNull(children);

               ArrayList addChildren = item.getChildren();

               Intrinsics.checkNotNull(addChildren);

               children.addAll(addChildren);
            }
         }

         groups.addAll(new ArrayList(merged.values()));
         return Unit.INSTANCE;
      }
   }

   @Override
   public void onGroup(@Nullable AdListener2 listener) {
   }

   @Override
   public void onResults(@Nullable ArrayList<TreeNode> items, @NonNull CleanupCallback noResults) {
   }

   @Override
   public void reset() {
   }
}
