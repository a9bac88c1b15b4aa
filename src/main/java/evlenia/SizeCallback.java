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
      Iterable downloads = group == null ? null : group.listeners;
      Node starredNode = new Node();
      starredNode.setChecked(false);
      starredNode.setType(10031);
      starredNode.setChildren(new ArrayList<>());
      byte[] titleBytes = new byte[0];
      StringDecoder3 decoder = ByteStringDecoder.decoder;
      starredNode.setTitle(decoder.decode(titleBytes, new byte[0]));
      starredNode.setDescription(decoder.decode(new byte[0], new byte[0]));
      starredNode.setCategoryId(101);
      Node otherNode = new Node();
      otherNode.setChecked(false);
      otherNode.setType(10032);
      otherNode.setChildren(new ArrayList<>());
      otherNode.setTitle(decoder.decode(new byte[0], new byte[0]));
      otherNode.setDescription(decoder.decode(new byte[0], new byte[0]));
      otherNode.setCategoryId(101);
      result.getResults().add(starredNode);
      result.getResults().add(otherNode);
      if (downloads != null) {
         // Sort each download into the starred or the other group and sum up the sizes
         for (Download download : (Iterable<Download>)downloads) {
            Node node = Node.nodeFactory.create(Node.FACTORY, download, null, 2, null);
            if (node == null) {
               continue;
            }

            result.setTotalSize(result.getTotalSize() + node.getWeight());
            result.setCheckedSize(result.getCheckedSize() + node.getSummaryText());
            if (node.isStarred()) {
               starredNode.setWeight(starredNode.getWeight() + node.getWeight());
               starredNode.setSize(starredNode.getSummaryText() + node.getSummaryText());
               node.setType(1003);
               ArrayList<Node> starredChildren = starredNode.getChildren();
               starredChildren.add(node);
            } else {
               otherNode.setWeight(otherNode.getWeight() + node.getWeight());
               otherNode.setSize(otherNode.getSummaryText() + node.getSummaryText());
               node.setType(1003);
               ArrayList<Node> otherChildren = otherNode.getChildren();
               otherChildren.add(node);
            }
         }
      }

      if (starredNode.getWeight() > 0L) {
         starredNode.setChecked(starredNode.getSummaryText() == starredNode.getWeight());
      }

      if (otherNode.getWeight() > 0L) {
         otherNode.setChecked(otherNode.getSummaryText() == otherNode.getWeight());
      }

      AdResult builder = new AdResult();
      titleBytes = new byte[0];
      decoder = ByteStringDecoder.decoder;
      builder.setTitle(decoder.decode(titleBytes, new byte[0]));
      builder.setDescription(decoder.decode(new byte[0], new byte[0]));
      builder.setType(1003);
      builder.setItems(result.getResults());
      builder.setTotalSize(result.getTotalSize());
      builder.setCheckedSize(result.getCheckedSize());
      AdListener2 listener = this.sizeCalculator.adListener;
      if (listener != null) {
         listener.onItemFound(type, builder.getStatus(), builder);
      }

      AdListener2 currentListener = this.sizeCalculator.adListener;
      LoadCallback loadCallback = null;
      if (currentListener instanceof LoadCallback) {
         loadCallback = (LoadCallback)currentListener;
      }

      if (loadCallback != null) {
         AdResult[] builders = new AdResult[]{builder};
         loadCallback.onCompleted(type, ResultUtils.arrayListOf(builders), this.sizeCalculator.cancelled);
      }

      this.sizeCalculator.running = false;
   }

   @Override
   public void onLoad(@NonNull ScanCategory type, @NonNull AdSize size, int code, @NonNull String path, long length, @Nullable Bundle extras) {
      AdListener2 listener = this.sizeCalculator.adListener;
      if (listener != null) {
         listener.onProgress(type, path, length, extras);
      }

   }

   public SizeCallback(SizeCalculator sizeCalculator) {
      super();
      this.sizeCalculator = sizeCalculator;
   }
}
