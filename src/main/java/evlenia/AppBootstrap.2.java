package evlenia;

import android.content.Context;
import android.os.Handler;

public final class AppBootstrap {
    
    public static Flags initState = new Flags();
    
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        AdValidator.require(appContext, "Application Context cannot be null");

        if (initState.enabled) {
            return;
        }
        initState.enabled = true;

        Dependencies stub = Dependencies.getInstance();
        Ratios stub2 = new Ratios();

        stub.imageLoader = new ImageLoader(
            new Handler(),
            appContext,
            stub2,
            stub
        );

        ScreenStateMonitor.getInstance().context = appContext.getApplicationContext();

        DataInitializer.init(appContext);

        PreferenceStore.getInstance().context = appContext.getApplicationContext();
    }

    public static boolean isInitialized() {
        return initState.enabled;
    }
}
