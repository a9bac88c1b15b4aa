package evlenia;

/**
 * Base of the native adapters the mediation loads (AdmobNativeAdapter, FacebookAdapter): an
 * AdAdapterBase whose loaded native ad is handed to the load listener (onVisit) rather than shown
 * by the adapter, so the adapter itself holds no ad ready to show.
 */
public abstract class MediationAdapter extends CustomAdBase {
    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isAdReady() {
        return false;
    }
}
