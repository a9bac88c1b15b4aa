package evlenia;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class CompletionListener implements LoadCallback {
   public final AdListener2 adListener;
   public final SizeCalculator sizeCalculator;

   @Override
   public void onStatusChanged(@NonNull AdType type, @NonNull LoadStatus status, boolean active) {
   }

   @Override
   public void onCompleted(@NonNull AdType type, @Nullable ArrayList<AdResultBuilder> results, boolean cancelled) {
      BucketGroup group = ResultCache.instance.load(101);
      this.sizeCalculator.sizeCallback.onError(type, AdSize.DEFAULT, group, null);
   }

   public CompletionListener(AdListener2 adListener, SizeCalculator sizeCalculator) {
      this.adListener = adListener;
      this.sizeCalculator = sizeCalculator;
   }

   @Override
   public void onResult(@NonNull AdType type, int status, @Nullable AdResultBuilder builder) {
      AdListener2 listener = this.adListener;
      if (listener != null) {
         listener.onResult(type, status, builder);
      }

   }

   @Override
   public void onStateChanged(@NonNull AdType type, int state) {
      AdListener2 listener = this.adListener;
      if (listener != null) {
         listener.onStateChanged(type, state);
      }

   }

   @Override
   public void onProgress(@NonNull AdType type, @NonNull String path, long length, @Nullable Bundle extras) {
      AdListener2 listener = this.adListener;
      if (listener != null) {
         listener.onProgress(type, path, length, extras);
      }

   }

   @Override
   public void onFailure(@NonNull AdError2 error) {
      AdListener2.DefaultImpls.onFailure(this, error);
   }
}
