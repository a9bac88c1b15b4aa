/*
 * Adapts a scan listener to the LoadCallback interface for the APK load that SizeCalculator
 * schedules. Item, progress and event callbacks pass straight to the wrapped listener when it is
 * non-null. Completion rereads cache group 101 and hands it to the calculator's SizeCallback,
 * which builds and reports the grouped result.
 */
package evlenia;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class CompletionListener implements LoadCallback {
   /**
    * May be null, so each forwarding method checks it first.
    */
   public final AdListener2 adListener;
   public final SizeCalculator sizeCalculator;

   @Override
   public void onFinished(@NonNull ScanCategory type, @NonNull ScanResult status, boolean active) {
   }

   @Override
   public void onCompleted(@NonNull ScanCategory type, @Nullable ArrayList<AdResult> results, boolean cancelled) {
      // The results and cancelled arguments are not used. The summary is rebuilt from whatever
      // group the cache holds now, and SizeCallback also accepts a null group.
      BucketGroup group = ResultCache.instance.load(101);
      this.sizeCalculator.sizeCallback.onError(type, AdSize.DEFAULT, group, null);
   }

   public CompletionListener(AdListener2 adListener, SizeCalculator sizeCalculator) {
      this.adListener = adListener;
      this.sizeCalculator = sizeCalculator;
   }

   @Override
   public void onItemFound(@NonNull ScanCategory type, int status, @Nullable AdResult builder) {
      AdListener2 listener = this.adListener;
      if (listener != null) {
         listener.onItemFound(type, status, builder);
      }

   }

   @Override
   public void onProgress(@NonNull ScanCategory type, int state) {
      AdListener2 listener = this.adListener;
      if (listener != null) {
         listener.onProgress(type, state);
      }

   }

   @Override
   public void onEvent(@NonNull ScanCategory type, @NonNull String path, long length, @Nullable Bundle extras) {
      AdListener2 listener = this.adListener;
      if (listener != null) {
         listener.onEvent(type, path, length, extras);
      }

   }

   @Override
   public void onError(@NonNull AdError2 error) {
      AdListener2.DefaultImpls.onError(this, error);
   }
}
