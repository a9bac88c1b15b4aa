/*
 * Base loader for ads of type T. It turns the stored query info and the configured ad unit id into
 * an ad request, and subclasses perform the actual load in loadAd; setAd stores an ad in the ad
 * field.
 */
package evlenia;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

public abstract class BaseAdLoader<T> implements AdLoader {
    public Context context;
    public AdConfiguration config;
    /**
     * Not set by the constructor; it must be assigned before load is called with a non-null
     * callback.
     */
    public AdEventListener3 eventListener;
    public QueryInfo queryInfo;
    public ErrorHandler errorHandler;
    public T ad;

    public BaseAdLoader(
            Context context,
            AdConfiguration config,
            QueryInfo queryInfo,
            ErrorHandler errorHandler
    ) {
        this.context = context;
        this.config = config;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }

    @Override
    public void load(AdLoadCallback callback) {
        // Without query info no request is built, and an error created from the configuration goes
        // to the error handler instead.
        if (queryInfo != null) {
            AdInfo adInfo = new AdInfo(queryInfo, config.getAdUnitId());
            AdRequest adRequest = new AdRequest.Builder()
                    .setAdInfo(adInfo)
                    .build();
            // The start notice is sent only when a callback exists, but loadAd receives the
            // callback either way.
            if (callback != null) {
                eventListener.onLoadStarted(callback);
            }
            loadAd(adRequest, callback);
        } else {
            errorHandler.handleError(AdErrorFactory.create(config));
        }
    }

    public void setAd(T ad) {
        this.ad = ad;
    }

    public abstract void loadAd(
            AdRequest adRequest,
            AdLoadCallback callback
    );
}
