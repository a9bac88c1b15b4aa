package evlenia;

import android.content.Intent;

import java.util.Objects;

public class NotifierListener implements Notifier.Listener {
    @Override
    public void onShown() {
        Intent shownIntent = new Intent(ActionNames.buildAction(AppContext.getContext().getPackageName()));
        AppContext.getContext().sendBroadcast(shownIntent);

        Objects.requireNonNull(LinkOpener.resultHolder);
        String adShownAction = BroadcastIntents.forPackage(AppContext.getContext().getPackageName());
        Intent adShownIntent = new Intent(adShownAction);
        AppContext.getContext().sendBroadcast(adShownIntent);
    }

    @Override
    public void onHidden() {
        SdkInitializer.flush();
        CacheCleaner.clean();
    }

    public NotifierListener(NotifierOwner owner) {}
}
