/*
 * Reacts to notifier visibility. On show, it broadcasts two intents whose actions are built from
 * the app's package name. On hide, it calls SdkInitializer.flush and then CacheCleaner.clean. The
 * constructor ignores its owner argument.
 */
package evlenia;

import android.content.Intent;

import java.util.Objects;

public class NotifierListener implements Notifier.Listener {
    @Override
    public void onShown() {
        Intent shownIntent = new Intent(ActionNames.buildAction(AppEnvironment.getContext().getPackageName()));
        AppEnvironment.getContext().sendBroadcast(shownIntent);

        // If LinkOpener.resultHolder is null, requireNonNull throws after the first broadcast has
        // already been sent, so the second broadcast goes out only when it is set.
        Objects.requireNonNull(LinkOpener.resultHolder);
        String adShownAction = BroadcastIntents.forPackage(AppEnvironment.getContext().getPackageName());
        Intent adShownIntent = new Intent(adShownAction);
        AppEnvironment.getContext().sendBroadcast(adShownIntent);
    }

    @Override
    public void onHidden() {
        SdkInitializer.flush();
        CacheCleaner.clean();
    }

    public NotifierListener(NotifierOwner owner) {}
}
