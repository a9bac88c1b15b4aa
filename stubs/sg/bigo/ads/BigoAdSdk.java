package sg.bigo.ads;

import android.content.Context;
import sg.bigo.ads.api.AdConfig;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the Bigo Ads SDK (not rebuilt): only the members this app calls.
public final class BigoAdSdk {
    public interface InitListener {
        void onInitialized();
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        if (listener != null) AdPlaceholder.post(listener::onInitialized);
    }
}
