package evlenia;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;

public final class RequestHandler2 implements ScanListener2 {
   public long startTime;
   public boolean loading;
   public boolean cancelled;

   @Override
   public void onGroup(@MayBeNull AdListener2 listener) {
   }

   @Override
   public boolean isCategorySelected(@NeverNull ScanCategory category) {
      return this.loading;
   }

   @Override
   public void onCategoryRelease(@NeverNull ScanCategory category) {
   }

   @Override
   public void onCategoryStart(@NeverNull ScanCategory category) {
      this.cancelled = true;
      Services.getUsers().cancel(category);
   }

   @Override
   public void onCategoryItem(@NeverNull ScanCategory category, @MayBeNull AdListener2 listener) {
      LoadCallback callback = new LoadCallback(listener, this);
      this.cancelled = false;
      this.loading = true;
      this.startTime = SystemClock.elapsedRealtime();
      Services.getUsers().load(category, callback);
   }

   @Override
   public void reset() {
   }

   @Override
   public void onResults(@MayBeNull ArrayList<ScanItem> items, @NeverNull LoadFailure failure) {
   }

   public static final class LoadCallback extends LoadCallback3 {
      public final AdListener2 listener;
      public final RequestHandler2 owner;

      public LoadCallback(AdListener2 listener, RequestHandler2 owner) {
         super();
         this.listener = listener;
         this.owner = owner;
      }

      @Override
      public void onLoad(@NeverNull ScanCategory token, @NeverNull AdSize requested, int total, @NeverNull String timers, long remaining, @MayBeNull Bundle bundle) {
         AdListener2 target = this.listener;
         if (target != null) {
            target.onProgress(token, timers, remaining, bundle);
         }

      }

      @Override
      public void onError(@NeverNull ScanCategory token, @NeverNull AdSize requested, @MayBeNull BucketGroup success, @MayBeNull Bundle bundle) {
         ScanManager.impl.prepare();
         AdResult result = new AdResult();
         result.setDisplayType(1010);
         BatchAdListener batchListener = null;
         Iterable downloads;
         if (success == null) {
            downloads = null;
         } else {
            downloads = success.listeners;
         }

         if (downloads != null) {
            for (Download download : (Iterable<Download>) downloads) {
               ScanItem item = ScanItem.Companion.createDefault(ScanItem.FACTORY, download, null, 2, null);
               if (item != null) {
                  result.setTotalSize(result.getTotalSize() + item.getWeight());
                  result.setCheckedSize(result.getCheckedSize() + item.getSummaryText());
                  result.getResults().add(item);
               }
            }
         }

         ScanReport report = new ScanReport();
         byte[] titleBytes = {};
         StringDecoder3 share = ByteStringDecoder.decoder;
         report.setTitle(share.decode(titleBytes, new byte[]{}));
         report.setSubtitle(share.decode(new byte[]{}, new byte[]{}));
         report.setDisplayType(result.getDisplayType());
         report.setResults(result.getResults());
         report.setTotalSize(result.getTotalSize());
         report.setCheckedSize(result.getCheckedSize());
         SystemClock.elapsedRealtime();
         long startTime = this.owner.startTime;
         AdListener2 target = this.listener;
         if (target != null) {
            target.onReport(token, report.getId(), report);
         }

         AdListener2 candidate = this.listener;
         if (candidate instanceof BatchAdListener) {
            batchListener = (BatchAdListener) candidate;
         }

         if (batchListener != null) {
            batchListener.onBatch(token, ListUtils.arrayListOf(new ScanReport[]{report}), this.owner.cancelled);
         }

         this.owner.loading = false;
      }
   }
}
