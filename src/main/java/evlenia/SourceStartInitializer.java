package evlenia;

import android.content.Context;

/**
 * A network starter keyed by its init source's tag and available once started. Its own start, for a network
 * whose SDK start no file names (Mintegral, Pangle, Meta Audience Network), is done once the init source with
 * its app id has come; AdNetworkInfo starts the Google Mobile Ads SDK instead.
 */
public abstract class SourceStartInitializer extends AdInitializer {
    @Override
    public void initialize(Context context, AdResponse source) {
        finish(source != null, source != null ? null : getDefaultMessage());
    }

    @Override
    public String getKey() {
        return item != null ? item.getSourceTag() : "";
    }

    @Override
    public boolean checkAvailable(Context context) {
        return succeeded;
    }
}
