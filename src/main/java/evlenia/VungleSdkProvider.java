/*
 * Starts the Vungle ads SDK as an AdInitializer singleton. initialize needs an AdResponse with a
 * source app id; it calls VungleAds.init on a shared executor and reports through finish, true on
 * success and false with a built error message otherwise. The key, default message and error texts
 * all come from ByteStringLoaderKt.decode, while the version and the readiness check read directly
 * from VungleAds.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleError;

@SuppressLint("LongLogTag")
public class VungleSdkProvider extends AdInitializer {

    public static final String sdkName = ByteStringLoaderKt.decode(new byte[]{}, new byte[]{});
    public static final String fallbackName = ByteStringLoaderKt.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so that a write made under the getInstance lock is seen by code that reads the
     * field directly.
     */
    public static volatile VungleSdkProvider instance;

    /**
     * 获取 Vungle SDK 单例
     */
    public static synchronized VungleSdkProvider getInstance() {
        if (instance == null) {
            instance = new VungleSdkProvider();
        }
        return instance;
    }

    @Override
    public void initialize(final Context context, AdResponse item) {
        // A missing response or empty app id fails right away, without queueing any work.
        if (item == null || TextUtils.isEmpty(item.getSourceAppId())) {
            finish(false, ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // When the task runs, the app id is read from the inherited item field through
                // getSource, not from the item argument checked above.
                VungleAds.init(context, VungleSdkProvider.getSource(VungleSdkProvider.this).getSourceAppId(), new InitializationListener() {
                    @Override
                    public void onSuccess() {
                        finish(true, null);

                    }

                    @Override
                    public void onError(final VungleError error) {
                        // A non-null error is described by a decoded prefix, its toString, a
                        // separator, its localized message and a suffix; a null error gets a fixed
                        // decoded text, and both are prefixed once more before finish(false).
                        String errorMsg;
                        if (error != null) {
                            String prefix = ByteStringLoaderKt.decode(new byte[]{}, new byte[]{});
                            String localizedMessage = error.getLocalizedMessage();
                            String separator = ByteStringLoaderKt.decode(new byte[]{}, new byte[]{});
                            errorMsg = prefix + error + separator + localizedMessage + ByteStringLoaderKt.decode(new byte[]{}, new byte[]{});
                        } else {
                            errorMsg = ByteStringLoaderKt.decode(new byte[]{}, new byte[]{});
                        }
                        finish(false, ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    }
                });
            }
        });

    }

    /**
     * Static accessor that lets the anonymous listener code read the inherited item field.
     */
    public static AdResponse getSource(VungleSdkProvider provider) {
        return provider.item;
    }

    @Override
    public String getKey() {
        return ByteStringLoaderKt.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getVersion() {
        return VungleAds.getSdkVersion();
    }

    @Override
    public boolean checkAvailable(Context context) {
        return VungleAds.isInitialized();//初始化是否完成，而不是是否可用
    }

    @Override
    public String getDefaultMessage() {
        return ByteStringLoaderKt.decode(new byte[]{}, new byte[]{});
    }


}
