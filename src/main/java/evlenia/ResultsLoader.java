/*
 * Scan listener that asks the tracker from ServiceLocator for results for each category. When the
 * tracker reports an error, it packs the given downloads into one AdResult and passes that to the
 * delegate. Two flags carry state between the callbacks. loaded is what isCategorySelected
 * reports; onCategoryItem sets it and the error callback clears it after delivery. loading is set
 * by onCategoryStart, cleared by onCategoryItem and passed on to onCompleted.
 */
package evlenia;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public final class ResultsLoader implements ScanListener2 {

  public boolean loading;
  public boolean loaded;

  @Override
  public boolean isCategorySelected(@NotNull ScanCategory category) {
    // Ignores the category and answers from the shared loaded flag.
    return loaded;
  }

  @Override
  public void onCategoryStart(@NotNull ScanCategory category) {
    // This value is what the error callback later passes to onCompleted, unless onCategoryItem
    // clears it first.
    loading = true;
    ((AdHandler) ServiceLocator.tracker$delegate.getValue()).onLoaded(category);
  }

  @Override
  public void onCategoryEnd(@NotNull ScanCategory category) {
  }

  @Override
  public void onCategoryItem(@NotNull ScanCategory category,
      @Nullable final AdListener2 delegate) {
    LoadCallback3 callback = new LoadCallback3() {
      @Override
      public void onLoad(@NotNull ScanCategory category, @NotNull AdSize format, int action,
          @NotNull String identifier, long size, @Nullable Bundle bundle) {
        // A successful load forwards only the identifier, size and bundle; a null delegate drops
        // the event.
        if (delegate != null) {
          delegate.onEvent(category, identifier, size, bundle);
        }
      }

      @Override
      public void onError(@NotNull ScanCategory category, @NotNull AdSize format,
          @Nullable BucketGroup buckets, @Nullable Bundle bundle) {
        AppComponent.impl.getContext();
        AdResult result = new AdResult();
        result.setDisplayType(1009);
        // A null bucket group or a null listener list leaves the result empty, with both sizes at
        // 0.
        Iterable<Download> items = buckets == null ? null : buckets.listeners;
        if (items != null) {
          Iterator<Download> iterator = items.iterator();
          while (iterator.hasNext()) {
            Download current = iterator.next();
            TreeNode item = TreeNode.FACTORY.buildNode(current, null);
            if (item != null) {
              // Totals add up per node; for example nodes with totals 100 and 50 and selected
              // sizes 40 and 0 give totalSize 150 and checkedSize 40.
              result.setTotalSize(result.getTotalSize() + item.getTotalSize());
              result.setCheckedSize(result.getCheckedSize() + item.getSelectedSize());
              result.getResults().add(item);
            }
          }
        }

        // A second AdResult copies the display type, results and sizes, and adds a decoded title
        // and subtitle; the delegate receives this copy.
        AdResult builder = new AdResult();
        StringDecoder3 codec = DecoderHolder.codec;
        builder.setTitle(codec.decode(new byte[]{}, new byte[]{}));
        builder.setSubtitle(codec.decode(new byte[]{}, new byte[]{}));
        builder.setDisplayType(result.getDisplayType());
        builder.setResults(result.getResults());
        builder.setTotalSize(result.getTotalSize());
        builder.setCheckedSize(result.getCheckedSize());
        if (delegate != null) {
          delegate.onItemFound(category, builder.getId(), builder);
        }

        LoadCallback loadCallback = null;
        // onCompleted is sent only when the delegate also implements LoadCallback.
        if (delegate instanceof LoadCallback) {
          loadCallback = (LoadCallback) delegate;
        }

        if (loadCallback != null) {
          loadCallback.onCompleted(
              category, ListUtils.arrayListOf(new AdResult[]{builder}), loading
          );
        }
        // Cleared after delivery, so isCategorySelected returns false once the error path has run.
        loaded = false;
      }
    };

    // The flags are set before onFailed is called, so a callback that runs during that call
    // already sees loaded true and loading false.
    loading = false;
    loaded = true;
    ((AdHandler) ServiceLocator.tracker$delegate.getValue()).onFailed(category, callback);
  }

  @Override
  public void onGroup(@Nullable AdListener2 group) {
  }

  @Override
  public void reset() {
  }

  @Override
  public void onResults(@Nullable ArrayList<TreeNode> results, @NonNull CleanupCallback status) {
  }
}
