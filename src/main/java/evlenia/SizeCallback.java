/*
 * Turns a cached BucketGroup into one summary result for SizeCalculator's listener. onError sorts
 * each download of the group into a starred or an other TreeNode and sums total and selected sizes
 * at both levels. It then reports the result through onItemFound and, when the listener is a
 * LoadCallback, through onCompleted. onLoad only forwards per-file events. Both methods use the
 * calculator's shared listener field, and onError also reads its cancelled flag and clears its
 * running flag.
 */
package evlenia;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class SizeCallback extends LoadCallback3 {
   public final SizeCalculator sizeCalculator;

   @Override
   public void onError(@NonNull ScanCategory type, @NonNull AdSize size, @Nullable BucketGroup group, @Nullable Bundle extras) {
      AppEnvironment.getContext();
      AdResult result = new AdResult();
      result.setDisplayType(1003);
      // A null group yields both nodes with no children and zero sizes, and the result is still
      // reported.
      Iterable downloads = group == null ? null : group.listeners;
      TreeNode starredNode = new TreeNode();
      starredNode.setErrored(false);
      starredNode.setDisplayType(10031);
      starredNode.setChildren(new ArrayList<>());
      byte[] titleBytes = new byte[0];
      StringDecoder3 decoder = ByteStringDecoder.decoder;
      starredNode.setThumbnailUrl(decoder.decode(titleBytes, new byte[0]));
      starredNode.setDescription(decoder.decode(new byte[0], new byte[0]));
      starredNode.setGroupId(101);
      TreeNode otherNode = new TreeNode();
      otherNode.setErrored(false);
      otherNode.setDisplayType(10032);
      otherNode.setChildren(new ArrayList<>());
      otherNode.setThumbnailUrl(decoder.decode(new byte[0], new byte[0]));
      otherNode.setDescription(decoder.decode(new byte[0], new byte[0]));
      otherNode.setGroupId(101);
      result.getResults().add(starredNode);
      result.getResults().add(otherNode);
      if (downloads != null) {
         // Sort each download into the starred or the other group and sum up the sizes
         for (Download download : (Iterable<Download>)downloads) {
            // Downloads for which the factory builds no node are skipped and add nothing to any
            // size.
            TreeNode node = TreeNode.FACTORY.buildNode(download, null);
            if (node == null) {
               continue;
            }

            // Each node counts twice, once in the overall totals and once in its own group node.
            // For example, a starred node of 100 with 100 selected and an other node of 50 with 20
            // selected give totals of 150 and 120.
            result.setTotalSize(result.getTotalSize() + node.getTotalSize());
            result.setCheckedSize(result.getCheckedSize() + node.getSelectedSize());
            if (node.isStarred()) {
               starredNode.setTotalSize(starredNode.getTotalSize() + node.getTotalSize());
               starredNode.setSelectedSize(starredNode.getSelectedSize() + node.getSelectedSize());
               node.setDisplayType(1003);
               ArrayList<TreeNode> starredChildren = starredNode.getChildren();
               starredChildren.add(node);
            } else {
               otherNode.setTotalSize(otherNode.getTotalSize() + node.getTotalSize());
               otherNode.setSelectedSize(otherNode.getSelectedSize() + node.getSelectedSize());
               node.setDisplayType(1003);
               ArrayList<TreeNode> otherChildren = otherNode.getChildren();
               otherChildren.add(node);
            }
         }
      }

      // The flag is set to whether every byte of the group is selected, so in the example starred
      // becomes true and other false. A group with zero total keeps the false set at creation.
      if (starredNode.getTotalSize() > 0L) {
         starredNode.setErrored(starredNode.getSelectedSize() == starredNode.getTotalSize());
      }

      if (otherNode.getTotalSize() > 0L) {
         otherNode.setErrored(otherNode.getSelectedSize() == otherNode.getTotalSize());
      }

      AdResult builder = new AdResult();
      titleBytes = new byte[0];
      decoder = ByteStringDecoder.decoder;
      builder.setTitle(decoder.decode(titleBytes, new byte[0]));
      builder.setDescription(decoder.decode(new byte[0], new byte[0]));
      builder.setType(1003);
      // The summary takes its list of both group nodes and the summed sizes from the working
      // result.
      builder.setResults(result.getResults());
      builder.setTotalSize(result.getTotalSize());
      builder.setCheckedSize(result.getCheckedSize());
      AdListener2 listener = this.sizeCalculator.adListener;
      if (listener != null) {
         listener.onItemFound(type, builder.getStatus(), builder);
      }

      AdListener2 currentListener = this.sizeCalculator.adListener;
      LoadCallback loadCallback = null;
      // Only a listener that also implements LoadCallback receives the completed list, which holds
      // this single summary.
      if (currentListener instanceof LoadCallback) {
         loadCallback = (LoadCallback)currentListener;
      }

      if (loadCallback != null) {
         AdResult[] builders = new AdResult[]{builder};
         loadCallback.onCompleted(type, ListUtils.arrayListOf(builders), this.sizeCalculator.cancelled);
      }

      // Cleared last, so isCategorySelected stays true until the listeners have been called.
      this.sizeCalculator.running = false;
   }

   @Override
   public void onLoad(@NonNull ScanCategory type, @NonNull AdSize size, int code, @NonNull String path, long length, @Nullable Bundle extras) {
      AdListener2 listener = this.sizeCalculator.adListener;
      if (listener != null) {
         listener.onEvent(type, path, length, extras);
      }

   }

   public SizeCallback(SizeCalculator sizeCalculator) {
      super();
      this.sizeCalculator = sizeCalculator;
   }
}
