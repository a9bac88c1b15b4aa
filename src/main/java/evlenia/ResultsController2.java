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
        public void onLoad(@NotNull ScanSession session, @NotNull AdSize format, int position, @NotNull String id, long loadTime, @Nullable Bundle extras) {
            AdListener2 listener = ResultsController2.this.listener;

            if (listener != null) {
                listener.onAdLoaded(session, id, loadTime, extras);
            }

        }

        @Override
        public void onError(@NotNull ScanSession session, @NotNull AdSize format, @Nullable BucketGroup group, @Nullable Bundle extras) {
            ResultsController2 controller = ResultsController2.this;
            controller.resultLoader.loadResults(session,
                group,
                controller.listener,
                controller.stopRequested,
                extras);
        }
    };
    @Nullable public AdListener2 listener;
    @NotNull public final Function2<Integer, AdResult, Unit> resultsHandler = new GroupMerger();
    @NotNull public final Function1<ScanSession, Unit> sessionHandler = new ItemHandler();
    @NotNull public final ScanResultLoader resultLoader = new ScanResultLoader(resultsHandler, sessionHandler);
    @NotNull public final Lazy serviceLazy = LazyKt.lazy(LoadListenerProvider.INSTANCE);
    @NotNull public ArrayList<ScanCategory> groups = (ArrayList)(new ArrayList());
    public boolean running;
    public boolean stopRequested;
    public long startTime;
    public boolean finished;

    @Override
    public void onCategoryItem(@NotNull ScanSession session, @Nullable AdListener2 listener) {
         this.listener = listener;
         this.running = true;
         this.stopRequested = false;
         this.finished = false;
         this.resultLoader.clearAll();
         this.startTime = SystemClock.elapsedRealtime();
         LoadListener2 loadListener = (LoadListener2) this.serviceLazy.getValue();
         LoadCallback3 callback = this.eventCallback;
         loadListener.onFailed(session,
            callback);
      }

   @Override
   public boolean isCategorySelected(@NotNull ScanSession session) {
      return this.running;
   }

   @Override
   public void onCategoryStart(@NotNull ScanSession session) {
         this.stopRequested = true;

      LoadListener2 loadListener = (LoadListener2) this.serviceLazy.getValue();
      loadListener.onLoaded(session);
      }

   @Override
   public void onCancelled(@NotNull ScanSession session) {
   }

   private final class ItemHandler extends Lambda implements Function1 {
      public ItemHandler() {
         super(1);
      }

      @Override
      public Object invoke(Object arg) {
         ScanSession session = (ScanSession) arg;
         ResultsController2 c = ResultsController2.this;
         if (!c.finished) {
            c.finished = true;
            long elapsedTime = SystemClock.elapsedRealtime() - c.startTime;
            long startTimeMs = c.startTime;
            AdListener2 listener = c.listener;
            ScanResultListener scanResultListener = null;
            if (listener instanceof ScanResultListener) {
               scanResultListener = (ScanResultListener) listener;
            }

            if (scanResultListener != null) {
               scanResultListener.onResults(session, c.groups, c.stopRequested);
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
         ResultsController2.this.groups.clear();
         ArrayList<ScanCategory> groups = ResultsController2.this.groups;
         ArrayList<ScanItem> results = result.getResults();
         TreeMap merged = new TreeMap();

         for (Object element : results) {
            ScanItem item = (ScanItem) element;

            String category = item.getCategory();

            if (TextUtils.isEmpty(category)) {
               continue;
            }

            ItemMerger merger = ItemMerger.INSTANCE;
            Intrinsics.checkNotNull(category);
            String key = merger.buildKey(category, item.getType());

            ScanCategory cat = (ScanCategory) merged.get(key);

            if (cat == null) {
               cat = new ScanCategory();
               cat.setType(item.getType());
               cat.setName(category);
               cat.setLabel(category);
               cat.setItems(new ArrayList());
               merged.put(key, cat);
            }

            cat.setTotal(cat.getTotal() + item.getWeight());
            cat.setSummary(cat.getSummary() + item.getSummaryText());

            if (item.getChildren() != null) {
               ArrayList children = cat.getItems();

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
   public void onItems(@Nullable ArrayList<ScanItem> items, @NotNull LoadFailure noResults) {
   }

   @Override
   public void reset() {
   }
}
