package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

@SuppressLint({"LongLogTag"})
public class AppLovinAdapter extends AdInitializer {

    public static final String TAG = ByteStrings2.decode(new byte[]{}, new byte[]{});

    public static volatile AppLovinAdapter instance;

    public static synchronized AppLovinAdapter getInstance() {
        if (instance == null) {
            instance = new AppLovinAdapter();
        }
        return instance;
    }

    // Reports an empty token when the SDK cannot provide one.
    @Override
    public void executeAsync(ResultCallback callback) {
        String bidToken;
        try {
            bidToken = AppLovinSdk.getInstance(BrowserApp.getContext()).getAdService().getBidToken();
        } catch (Exception e) {
            callback.onResult("");
            return;
        } catch (Throwable e) {
            callback.onResult("");
            throw e;
        }
        callback.onResult(bidToken);
    }

    @Override
    public String getKey() {
        return ByteStrings2.decode(new byte[]{}, new byte[]{});
    }


    @Override
    public String getVersion() {
        return AppLovinSdk.VERSION;
    }

    @Override
    public String getNetworkName() {
        return ByteStrings2.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean checkAvailable(Context context) {
        return AppLovinSdk.getInstance(context).isInitialized();
    }

    @Override
    public void initialize(Context appContext, AdResponse adResponse) {
        MediationController.getDispatcher().post(new Runnable() {
            @Override
            public void run() {
                AppLovinSdk.initializeSdk(appContext, configuration -> onSdkInitialized(appContext, configuration));
            }

            private void onSdkInitialized(Context appContext, AppLovinSdkConfiguration configuration) {
                boolean status = AppLovinSdk.getInstance(appContext).isInitialized();
                finish(status,null);
            }
        });
    }
}
