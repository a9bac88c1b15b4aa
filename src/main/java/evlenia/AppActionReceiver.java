/*
 * Listens for six package-scoped broadcast actions built by ActionNames and routes them. Show,
 * click, market and app actions go to sendEvent, the close action calls ContextHelper.currentLink,
 * and the update action starts an SdkInitializer session. Nothing is handled until
 * DeepLinkOpener.INSTANCE has a linkHandler. sendEvent reads the current DeepLink and notifies the
 * handler's TabCallback. It then opens the link in the way the action asks, and for click, market
 * and app actions it logs a "notify" event whose result flag is 1 on success.
 */
package evlenia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class AppActionReceiver extends BroadcastReceiver {
    public final ActionNames actions = new ActionNames();
    /**
     * Registers a new receiver on the application context. Each call registers another instance
     * that receives the same broadcasts, so it is meant to run once. The action strings embed the
     * package name, so each app gets its own set.
     */
    public static void register() {
        Context context = AppEnvironment.getContext();
        String pkgCodec = context.getPackageName();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ActionNames.showAction(pkgCodec));
        filter.addAction(ActionNames.clickAction(pkgCodec));
        filter.addAction(ActionNames.marketAction(pkgCodec));
        filter.addAction(ActionNames.appAction(pkgCodec));
        filter.addAction(ActionNames.closeAction(pkgCodec));
        filter.addAction(ActionNames.updateAction(pkgCodec));
        // From API 33 a receiver registered at runtime declares whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps these actions from being delivered by other apps.
        if (Build.VERSION.SDK_INT >= 33) {
            AppEnvironment.getContext().registerReceiver(new AppActionReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            AppEnvironment.getContext().registerReceiver(new AppActionReceiver(), filter);
        }
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a link handler there is no callback to notify, and sendEvent dereferences
        // linkHandler, so every broadcast is dropped until it is set.
        if (DeepLinkOpener.INSTANCE.linkHandler == null) {
            return;
        }
        String action;
        // The action is assigned inside the condition, so a null intent and a null action both
        // fall through with nothing done.
        if (intent != null && (action = intent.getAction()) != null) {
            if (ActionNames.showAction(context.getPackageName()).equals(action)
                    || ActionNames.clickAction(context.getPackageName()).equals(action)
                    || ActionNames.marketAction(context.getPackageName()).equals(action)
                    || ActionNames.appAction(context.getPackageName()).equals(action)) {
                sendEvent(context, intent);
            }
            else if (ActionNames.closeAction(context.getPackageName()).equals(action)) {
                ContextHelper.currentLink();
            }
            else if (ActionNames.updateAction(context.getPackageName()).equals(action)) {
                SdkInitializer.startSession(AppEnvironment.getContext());
            }
        }
    }
    
    private void sendEvent(Context context, Intent intent) {
        String action = intent.getAction();
        // Every branch needs the current link; if there is none the broadcast is ignored, show
        // actions included.
        DeepLink linkStr = ContextHelper.currentLink();
        if (linkStr == null) {
            return;
        }
        TabCallback tabCallback = DeepLinkOpener.INSTANCE.linkHandler.getCallback();
        // Source and show id come from the sender's extras; a missing show id becomes -1 in the
        // logged event.
        String shType = intent.getStringExtra("extra_source");
        long showId = intent.getLongExtra("extra_show_id", -1);
        String pkgCodec = context.getPackageName();
        boolean opened = false;
        // A show action only notifies the callback; it opens nothing and logs nothing.
        if (ActionNames.showAction(pkgCodec).equals(action)) {
            if (tabCallback != null) {
                tabCallback.onShow();
            }
        } else if (ActionNames.clickAction(pkgCodec).equals(action)) {
            if (tabCallback != null) {
                tabCallback.onClick();
            }
            // The click branch opens the link through DeepLinkOpener and always logs 1 as the
            // result, whereas the market and app branches log whether opening worked.
            DeepLinkOpener.INSTANCE.openUrl(context, linkStr);
            String id = MarketUrls.getId(linkStr);
            String campaign = linkStr.campaign;
            String prefix = ByteSwapper.swapToString(ActionNames.PREFIX);
            int type = linkStr.type;
            AppEnvironment.getContext().getPackageName();
            AnalyticsLogger.logEvent("", ContextHelper.buildEvent(showId, shType, id,
                    "notify", prefix, 1, campaign, type, 0), true);
        } else if (ActionNames.marketAction(pkgCodec).equals(action)) {
            if (tabCallback != null) {
                tabCallback.onOpen();
            }
            MarketLinkOpener opener = new MarketLinkOpener(linkStr);
            // The result is logged as 1 or 0, so the event records whether the market link could
            // be opened.
            opened = opener.open(context);
            String id = MarketUrls.getId(linkStr);
            String campaign = linkStr.campaign;
            String prefix = ByteSwapper.swapToString(ActionNames.PREFIX);
            int type = linkStr.type;
            AppEnvironment.getContext().getPackageName();
            AnalyticsLogger.logEvent("", ContextHelper.buildEvent(showId, shType, id,
                    "notify", prefix, (opened ? 1 : 0), campaign, type, 0), true);
        } else if (ActionNames.appAction(pkgCodec).equals(action)) {
            String id = MarketUrls.getId(linkStr);
            String campaign = linkStr.campaign;
            // This branch notifies no callback before launching the external app.
            ExternalAppOpener opener = new ExternalAppOpener(linkStr);
            opened = opener.launch(context);
            String prefix = ByteSwapper.swapToString(ActionNames.PREFIX);
            int type = linkStr.type;
            AppEnvironment.getContext().getPackageName();
            AnalyticsLogger.logEvent("", ContextHelper.buildEvent(showId, shType, id,
                    "notify", prefix, (opened ? 1 : 0), campaign, type, 0), true);
        }
    }
}
