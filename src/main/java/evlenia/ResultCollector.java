/*
 * Turns an ad response's download records into an AdResult. It builds one node per record, adds
 * each node's checked and total sizes to the result's totals, and for type 105 collects each
 * node's first path.
 */
package evlenia;

import android.text.TextUtils;

public final class ResultCollector implements PrimaryComponent {

  @ValueQualifier
  @Override
  public AdResult collect(@ValueQualifier AdResponse input) {

    Iterable iterable = input.records;
    int type = input.type;
    int displayType = TreeNode.FACTORY.displayTypeOf(type);


    AdResult result = new AdResult();
    result.setDisplayType(displayType);
    Sentinels serializationInstance = Sentinels.INSTANCE;
    synchronized (Sentinels.LOCK) {
      for (Download t : (Iterable<Download>) iterable) {
        TreeNode b = TreeNode.FACTORY.buildNode(t, null);
        if (b == null) {
          continue;
        }

        // Type 124 marks every built node as fully checked, so the result's checked total equals
        // its overall total.
        if (type == 124) {
          b.setCheckedSize(b.getTotalSize());
          b.setChecked(true);
        }
        if (displayType == 1003) {
          b.setDisplayType(1003);
        }

        result.setCheckedSize(result.getCheckedSize() + b.getCheckedSize());

        result.setTotalSize(result.getTotalSize() + b.getTotalSize());

        result.getResults().add(b);

        // Empty first paths are skipped rather than added to the set.
        if (type == 105) {
          String k = UrlUtils.helper.firstPathOf(b.getPath());
          if (!TextUtils.isEmpty(k)) {
            result.getFirstPathSet().add(k);
          }
        }
      }
    }

    return result;

  }
}
