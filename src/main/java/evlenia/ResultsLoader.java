package evlenia;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public final class ResultsLoader implements ScanListener2 {

  public boolean loading;
  public boolean loaded;

  @Override
  public boolean isCategorySelected(@NotNull ScanCategory category) {
    return loaded;
  }

  @Override
  public void onCategoryStart(@NotNull ScanCategory category) {
    loading = true;
    Services.tracker.getValue().onLoaded(category);
  }

  @Override
  public void onCategoryEnd(@NotNull ScanCategory category) {
  }

  @Override
  public void onCategoryItem(@NotNull ScanCategory category,
      @Nullable final ScanGroup delegate) {
    LoadCallback3 callback = new LoadCallback3() {
      @Override
      public void onLoad(@NotNull ScanCategory category, @NotNull AdSize format, int action,
          @NotNull String identifier, long size, @Nullable Bundle bundle) {
        if (delegate != null) {
          delegate.onItem(category, identifier, size, bundle);
        }
      }

      @Override
      public void onError(@NotNull ScanCategory category, @NotNull AdSize format,
          @Nullable BucketGroup buckets, @Nullable Bundle bundle) {
        ScanManager.instance.reset();
        AdResult result = new AdResult();
        result.setDisplayType(1009);
        Iterable<Download> items = buckets == null ? null : buckets.listeners;
        if (items != null) {
          Iterator<Download> iterator = items.iterator();
          while (iterator.hasNext()) {
            Download current = iterator.next();
            ScanItem item = ScanItem.Companion.create(ScanItem.FACTORY, current, null, 2, null);
            if (item != null) {
              result.setTotalSize(result.getTotalSize() + item.getWeight());
              result.setCheckedSize(result.getCheckedSize() + item.getSummaryText());
              result.getResults().add(item);
            }
          }
        }

        ResultBuilder builder = new ResultBuilder();
        StringDecoder3 codec = DecoderHolder.codec;
        builder.setTitle(codec.decode(new byte[]{}, new byte[]{}));
        builder.setSubtitle(codec.decode(new byte[]{}, new byte[]{}));
        builder.setDisplayType(result.getDisplayType());
        builder.setResults(result.getResults());
        builder.setTotalSize(result.getTotalSize());
        builder.setCheckedSize(result.getCheckedSize());
        if (delegate != null) {
          delegate.onComplete(category, builder.build(), builder);
        }

        LoadCallback loadCallback = null;
        if (delegate instanceof LoadCallback) {
          loadCallback = (LoadCallback) delegate;
        }

        if (loadCallback != null) {
          loadCallback.onLoadFinished(
              category, ResultLists.of(new ResultBuilder[]{builder}), loading
          );
        }
        loaded = false;
      }
    };

    loading = false;
    loaded = true;
    Services.tracker.getValue().onFailed(category, callback);
  }

  @Override
  public void onGroup(@Nullable ScanGroup group) {
  }

  @Override
  public void reset() {
  }

  @Override
  public void onStatus(@Nullable ArrayList<ScanItem> results, @NotNull ScanStatus status) {
  }
}
