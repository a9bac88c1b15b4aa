/*
 * A singleton AdInitializer that starts the UnityAds SDK on a background executor, using the
 * source app id from the inherited item field. It reports the outcome through finish, passing
 * UnityAds.isInitialized() as the success flag. Tokens are fetched asynchronously through
 * executeAsync, and availability is simply whether the SDK reports itself initialized.
 */
package evlenia;

import android.content.Context;
import android.text.TextUtils;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsProvider extends AdInitializer {
    /**
     * Both constants are decoded once, when the class initializes.
     */
    public static final String ENCODED_TEXT = ByteStringCodec.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_ENCODED_TEXT = ByteStringCodec.decode(new byte[]{}, new byte[]{});
    public static volatile UnityAdsProvider instance;

    /**
     * Creates the instance lazily under the class lock, so concurrent first calls all receive the
     * same object.
     */
    public static synchronized UnityAdsProvider getInstance() {
        UnityAdsProvider unityAdsProvider;
        synchronized (UnityAdsProvider.class) {
            if (instance == null) {
                instance = new UnityAdsProvider();
            }
            unityAdsProvider = instance;
        }
        return unityAdsProvider;
    }

    @Override
    public void initialize(final Context context, AdResponse item) {
        // The check reads the inherited item field, not the item argument, so that field must
        // already hold a non-empty source app id. Otherwise finish reports failure at once, on the
        // caller's thread.
        if (this.item == null || TextUtils.isEmpty(this.item.getSourceAppId())) {
            finish(false, ByteStringCodec.decode(new byte[]{}, new byte[]{}));
        } else {
            // Initialization runs on the shared executor so the caller is not blocked, and finish
            // is later called from the SDK's listener thread.
            ExecutorHolder.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    UnityAds.initialize(context, UnityAdsProvider.this.item.getSourceAppId(), false, new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            // Success is read back from the SDK rather than assumed true, so a
                            // completed but uninitialized state still reports false.
                            UnityAdsProvider.this.finish(UnityAds.isInitialized(), null);
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError initializationError, String message) {
                            // Failure passes the SDK's message to finish, while the success flag
                            // is still taken from isInitialized.
                            UnityAdsProvider.this.finish(UnityAds.isInitialized(), message);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void executeAsync(final AdInitializer.ResultCallback callback2) {
        // With a null callback, no token is requested at all.
        if (callback2 != null) {
            UnityAds.getToken(new IUnityAdsTokenListener() {
                @Override
                public void onUnityAdsTokenReady(String token) {
                    callback2.onResult(token);
                }
            });
        }
    }

    @Override
    public String getKey() {
        // Each call decodes its string again from byte arrays instead of reading a cached field.
        return ByteStringCodec.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean checkAvailable(Context context) {
        // The context argument is not used; only the SDK's global initialized state counts.
        return UnityAds.isInitialized();
    }

    @Override
    public String getReportType() {
        return ByteStringCodec.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getReportName() {
        return ByteStringCodec.decode(new byte[]{}, new byte[]{});
    }
}
