/*
 * Opens an upgrade link as a market URL from a given context and reports whether some opener
 * handled it.
 */
package evlenia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MarketLinkOpener implements Predicate2<Context> {
    public final UpgradeInfo link;

    public MarketLinkOpener(UpgradeInfo marketLink) {
        this.link = marketLink;
    }

    // Opens the link in the Play Store when it is installed, otherwise falls back to another opener.
    @Override // evlenia.Predicate2
    public boolean test(Context context) {
        // Any registered tab callback is notified before the link is opened, whatever the outcome.
        TabCallback callback = DeepLinkOpener.INSTANCE.linkHandler.getCallback();
        if (callback != null) {
            callback.onSelect();
        }
        UpgradeInfo marketLink = this.link;
        // Checks for the Play Store package so the VIEW intent can be pinned to it.
        boolean vendingInstalled = PackageInfoUtils.isPackageInstalled(context, "com.android.vending");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(MarketLinks.buildMarketUrl(marketLink)));
        // This value is Intent.FLAG_ACTIVITY_NEW_TASK. It lets the activity start from a context
        // that is not an Activity.
        intent.addFlags(268435456);
        if (vendingInstalled) {
            intent.setPackage("com.android.vending");
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                // The result of ExternalAppOpener is returned here, both when the Play Store
                // launch throws and when the store is not installed.
                return new ExternalAppOpener(marketLink).test(context);
            }
        }
        return new ExternalAppOpener(marketLink).test(context);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
