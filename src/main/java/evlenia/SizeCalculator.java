/*
 * Starts a size scan for one category. onCategoryItem records the listener and either builds the
 * result at once from cached group 101 or schedules an APK load whose CompletionListener builds it
 * later. onCategoryStart cancels that load.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class SizeCalculator implements ScanListener2 {
   /**
    * Set when a scan starts and cleared by SizeCallback once the result is reported;
    * isCategorySelected returns it.
    */
   public boolean running;
   /**
    * Passed on as the cancelled argument of the listener's onCompleted, and reset to false on each
    * new scan.
    */
   public boolean cancelled;
   @Nullable
   public AdListener2 adListener;
   @NonNull
   public final SizeCallback sizeCallback = new SizeCallback(this);

   @Override
   public void reset() {
   }

   @Override
   public void onResults(@Nullable ArrayList<TreeNode> nodes, @NonNull CleanupCallback failure) {
   }

   @Override
   public void onGroup(@Nullable AdListener2 listener) {
   }

   @Override
   public boolean isCategorySelected(@NonNull ScanCategory type) {
      return this.running;
   }

   @Override
   public void onCategoryItem(@NonNull ScanCategory type, @Nullable AdListener2 listener) {
      AdSize size = AdSize.DEFAULT;
      this.adListener = listener;
      this.cancelled = false;
      this.running = true;
      BucketGroup group = ResultCache.instance.load(101);
      if (group != null) {
         this.sizeCallback.onError(type, size, group, BundleFactory.instance.createBundle(true));
      } else {
         AdScheduler2.instance.schedule(ScanCategory.APK, new CompletionListener(listener, this));
      }

   }

   @Override
   public void onCategoryStart(@NonNull ScanCategory type) {
      this.cancelled = true;
      AdScheduler2.instance.cancelSchedule(ScanCategory.APK);
   }

   @Override
   public void onCategoryEnd(@NonNull ScanCategory type) {
   }
}
