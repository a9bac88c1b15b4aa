package evlenia;

import android.content.Context;

/**
 * Stand-in for the ad source WordLoader picks under this source name (no network SDK here): a load
 * answers at once with a filled response, as the network would.
 */
public final class NetworkWordLoader extends AdLoader {
    public final Context context;

    public NetworkWordLoader(Context context, String placementId) {
        super(placementId);
        this.context = context;
    }

    @Override
    public void doLoad(AdRequest2 options) {
        onResponse(new AdResponse());
    }

    @Override
    public String getName() {
        return StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-57,-42});
    }
}
