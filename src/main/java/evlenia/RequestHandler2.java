/*
 * Handles scan-listener events by passing category work to the user service from ServiceLocator
 * and relaying the outcomes to an AdListener2. onCategoryItem records a start time, sets loading,
 * clears cancelled and hands over a LoadCallback holding the listener and this handler;
 * onCategoryStart sets cancelled. The callback's onLoad forwards progress to the listener, while
 * its onError collects the group's downloads into a report, delivers it and clears loading.
 * isCategorySelected returns the loading flag, so it is true from onCategoryItem until the
 * callback's onError finishes.
 */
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
   public void onCategoryEnd(@NeverNull ScanCategory category) {
   }

   @Override
   public void onCategoryStart(@NeverNull ScanCategory category) {
      this.cancelled = true;
      ServiceLocator.getUsers().onLoaded(category);
   }

   @Override
   public void onCategoryItem(@NeverNull ScanCategory category, @MayBeNull AdListener2 listener) {
      // The callback keeps this handler so it can read cancelled and reset loading when the
      // outcome arrives.
      LoadCallback callback = new LoadCallback(listener, this);
      this.cancelled = false;
      this.loading = true;
      this.startTime = SystemClock.elapsedRealtime();
      ServiceLocator.getUsers().onFailed(category, callback);
   }

   @Override
   public void reset() {
   }

   @Override
   public void onResults(@Nullable ArrayList<TreeNode> items, @NonNull CleanupCallback failure) {
   }

   /**
    * Bridges the user service's outcomes back to the listener and the owning handler; the listener
    * may be null, and each call checks for that.
    */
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
            target.onEvent(token, timers, remaining, bundle);
         }

      }

      @Override
      public void onError(@NeverNull ScanCategory token, @NeverNull AdSize requested, @MayBeNull BucketGroup success, @MayBeNull Bundle bundle) {
         AppComponent.impl.getContext();
         AdResult result = new AdResult();
         result.setDisplayType(1010);
         evlenia.LoadCallback batchListener = null;
         Iterable downloads;
         // A null group means no downloads; the report is still built and delivered, with no
         // results and zero sizes.
         if (success == null) {
            downloads = null;
         } else {
            downloads = success.listeners;
         }

         if (downloads != null) {
            for (Download download : (Iterable<Download>) downloads) {
               // Downloads the factory can't turn into a node are skipped. Each kept node adds its
               // total and selected sizes to the running sums, so nodes with totals of 100 and 50
               // give a total size of 150.
               TreeNode item = TreeNode.FACTORY.buildNode(download, null);
               if (item != null) {
                  result.setTotalSize(result.getTotalSize() + item.getTotalSize());
                  result.setCheckedSize(result.getCheckedSize() + item.getSelectedSize());
                  result.getResults().add(item);
               }
            }
         }

         // A second AdResult copies the type, results and sizes of the first and adds a title and
         // subtitle from the shared decoder.
         AdResult report = new AdResult();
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
            target.onItemFound(token, report.getId(), report);
         }

         AdListener2 candidate = this.listener;
         // Only listeners that also implement evlenia.LoadCallback get the completion call, which
         // carries the single report and the owner's cancelled flag.
         if (candidate instanceof evlenia.LoadCallback) {
            batchListener = (evlenia.LoadCallback) candidate;
         }

         if (batchListener != null) {
            batchListener.onCompleted(token, ListUtils.arrayListOf(new AdResult[]{report}), this.owner.cancelled);
         }

         // Cleared last, so isCategorySelected stays true until the report has been delivered.
         this.owner.loading = false;
      }
   }
}
