/*
 * Tests whether a link described by an UpgradeInfo can be opened. A handler check on the config's
 * label comes first; otherwise it starts an ACTION_VIEW activity for the path extracted from the
 * config.
 */
package evlenia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Tries to open an external app if one is installed to handle this url.
 */
public class ExternalAppOpener implements Predicate2<Context> {

  public final UpgradeInfo config;

  @Deprecated
  public final String packageName;

  public ExternalAppOpener(UpgradeInfo config) {
    this.packageName = config.label;
    this.config = config;
  }

  @Override
  public boolean test(Context context) {

    // A positive answer returns true without starting any activity here.
    if (DeepLinkOpener.INSTANCE.linkHandler.canHandle(context, packageName)) {
      return true;
    }

    final Intent intent = new Intent(Intent.ACTION_VIEW);
    String referrer = MarketLinks.extractPath(this.config);
    if (!TextUtils.isEmpty(referrer)) {
      intent.setData(Uri.parse(referrer));
      // Needed when the context is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        context.startActivity(intent);
        return true;
      } catch (Exception ex) {
        // A failed start, such as no matching activity, reports false.
        return false;
      }
    }

    return false;
  }

}
