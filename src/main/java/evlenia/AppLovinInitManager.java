package evlenia;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/** Starts the AppLovin SDK for the mediation's AppLovin adapters (no file held it; MediationManager registers it). */
public final class AppLovinInitManager extends AdInitializer {
    public static volatile AppLovinInitManager instance;

    public static synchronized AppLovinInitManager getInstance() {
        if (instance == null) {
            instance = new AppLovinInitManager();
        }
        return instance;
    }

    @Override
    public void initialize(Context context, AdResponse source) {
        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                finish(true, null);
            }
        });
    }

    @Override
    public String getKey() {
        return item != null ? item.getSourceTag() : "";
    }

    @Override
    public boolean checkAvailable(Context context) {
        return AppLovinSdk.getInstance(context).isInitialized();
    }

    @Override
    public String getVersion() {
        return AppLovinSdk.VERSION;
    }
}
