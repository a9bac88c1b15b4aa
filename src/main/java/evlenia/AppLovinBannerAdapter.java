/*
 * Adapts AppLovin banner ads to the BaseAdapter contract. loadNetworkAd checks the placement id,
 * keeps any bidding payload from the extras, starts AppLovinAdapter and posts startLoad through
 * BrowserApp. startLoad picks a context and an ad size, builds an AppLovinAdView, and wires its
 * load, display and click callbacks to mLoadListener, noticeShow and mCustomBannerEventListener.
 * With a non-empty bid adm, the ad is fetched by token and rendered into the view; otherwise the
 * view loads its next ad itself. getBannerView hands out that view until destroy releases it.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

@SuppressLint("LongLogTag")
public class AppLovinBannerAdapter extends BaseAdapter {
    
    public static final String ADAPTER_TAG = ByteStrings2.decode(new byte[]{}, new byte[]{});
    /**
     * Set by startLoad and cleared by destroy; volatile so a reader on another thread sees the
     * current view or null.
     */
    private volatile AppLovinAdView mAdView;
    /**
     * Holds the last ad delivered by either load path, and is reset to null whenever a load fails.
     */
    private volatile AppLovinAd mCurrentAd;
    
    @Override
    public void destroy() {
        // Nulling the view after destroying it makes a later getBannerView report a show failure
        // instead of handing out a destroyed view.
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }
    }
    
    @Override
    public View getBannerView() {
        // Before startLoad has built a view, or after destroy, the failure is reported and null is
        // still returned to the caller.
        if (mAdView == null) {
            noticeShowFail(ByteStrings2.decode(new byte[]{}, new byte[]{}));
        }
        
        return mAdView;
    }
    
    @Override
    public void loadNetworkAd(Map<String, Object> map) {
        // Without a placement id no view can be built, so the load fails at once through
        // mLoadListener and nothing is posted.
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(ByteStrings2.decode(new byte[]{}, new byte[]{}), ByteStrings2.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Get bidding payload from the load extras if available
        if (map != null && map.containsKey(ByteStrings2.decode(new byte[]{}, new byte[]{}))) {
            // The value under this key must be a BiddingResult, since it is cast without a check;
            // a null value leaves any earlier bidPayload in place.
            Object payloadObj = map.get(ByteStrings2.decode(new byte[]{}, new byte[]{}));
            if (payloadObj != null) {
                this.bidPayload = (BiddingResult) payloadObj;
            }
        }
        
        // The load below is posted right after this call, without waiting on either callback.
        AppLovinAdapter.getInstance().startWith(new AdInitializer.Listener() {
            @Override
            public void onFailure(String error) {
            }
            
            @Override
            public void onSuccess() {
            }
        });
        
        // The extras map is passed unchanged to startLoad through BrowserApp.postToMain rather
        // than being loaded on the caller's thread.
        BrowserApp.getInstance().postToMain(() -> runLoad(map));
    }
    
    public final void startLoad(Map<String, Object> map) {
        // Prefers the current activity and falls back to the application context; the load fails
        // only when both are null.
        Context context = BrowserApp.getInstance().getActivity();
        if (context == null) {
            context = BrowserApp.getContext();
        }
        if (context == null) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(ByteStrings2.decode(new byte[]{}, new byte[]{}), ByteStrings2.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        String type = "";
        // The type extra is read through toString, so any object works; a missing key or a null
        // value leaves type empty.
        if (map != null && map.containsKey(ByteStrings2.decode(new byte[]{}, new byte[]{}))) {
            Object typeObj = map.get(ByteStrings2.decode(new byte[]{}, new byte[]{}));
            if (typeObj != null) {
                type = typeObj.toString();
            }
        }
        
        AppLovinAdSize size;
        // Two type values select MREC or LEADER; any type matching neither gets the standard
        // BANNER size.
        if (type.equals(ByteStrings2.decode(new byte[]{}, new byte[]{}))) {
            size = AppLovinAdSize.MREC;
        } else if (type.equals(ByteStrings2.decode(new byte[]{}, new byte[]{}))) {
            size = AppLovinAdSize.LEADER;
        } else {
            size = AppLovinAdSize.BANNER;
        }
        
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        
        // Create ad view with or without ad token based on whether we have bidding payload
        if (bidPayload != null && !TextUtils.isEmpty(bidPayload.adm)) {
            mAdView = new AppLovinAdView(sdk, size, mPlacementId, context);
        } else {
            mAdView = new AppLovinAdView(size, mPlacementId, context);
        }

        // Success keeps the ad and reports onVisit(null); failure clears mCurrentAd and passes the
        // SDK error code both as the code string and appended to the message, e.g. code 5 gives
        // code "5".
        mAdView.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                mCurrentAd = appLovinAd;
                if (mLoadListener != null) {
                    mLoadListener.onVisit(null);
                }
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                String errorMsg = ByteStrings2.decode(new byte[]{}, new byte[]{}) + errorCode;
                mCurrentAd = null;
                if (mLoadListener != null) {
                    mLoadListener.onProperty(String.valueOf(errorCode), errorMsg);
                }
            }
        });
        
        mAdView.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                // Each display callback counts as a show through the base adapter's noticeShow.
                AppLovinBannerAdapter.this.noticeShow();
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                // Hiding the ad is reported as a collapse, and only when a banner event listener
                // is set.
                if (mCustomBannerEventListener != null) {
                    mCustomBannerEventListener.onAdCollapsed();
                }
            }
        });
        
        mAdView.setAdViewEventListener(new AppLovinAdViewEventListener() {
            @Override
            public void adOpenedFullscreen(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView) {
            }

            @Override
            public void adClosedFullscreen(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView) {
            }

            @Override
            public void adFailedToDisplay(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView, AppLovinAdViewDisplayErrorCode errorCode) {
                String errorMsg = ByteStrings2.decode(new byte[]{}, new byte[]{}) + appLovinAd.getType();
            }

            @Override
            public void adLeftApplication(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView) {
            }
        });
        
        mAdView.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                // Clicks are forwarded only when a banner event listener is set; the ad passed in
                // is not checked.
                if (mCustomBannerEventListener != null) {
                    mCustomBannerEventListener.onAdClicked();
                }
            }
        });

        // Load ad with or without ad token based on whether we have bidding payload
        if (bidPayload != null && !TextUtils.isEmpty(bidPayload.adm)) {
            // On the token path the SDK fetches the ad for the bid's adm, and it must be rendered
            // into mAdView explicitly before success is reported; failures are reported the same
            // way as in the view's load listener.
            sdk.getAdService().loadNextAdForAdToken(bidPayload.adm, new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    mCurrentAd = appLovinAd;
                    mAdView.renderAd(mCurrentAd);
                    if (mLoadListener != null) {
                        mLoadListener.onVisit(null);
                    }
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                    String errorMsg = ByteStrings2.decode(new byte[]{}, new byte[]{}) + errorCode;
                    mCurrentAd = null;
                    if (mLoadListener != null) {
                        mLoadListener.onProperty(String.valueOf(errorCode), errorMsg);
                    }
                }
            });
        } else {
            // Load ad without ad token
            mAdView.loadNextAd();
        }
    }

    @Override
    public String getNetworkId() {
        // Network id, tag, name and version come from the shared AppLovinAdapter instance, so
        // every adapter reading it reports the same values.
        return AppLovinAdapter.getInstance().getNetworkId();
    }
    
    @Override
    public String getNetworkTag() {
        return AppLovinAdapter.getInstance().getKey();
    }
    
    @Override
    public String getNetworkName() {
        return AppLovinAdapter.getInstance().getNetworkName();
    }
    
    @Override
    public String getAdapterTag() {
        return ByteStrings2.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public String getAdapterVersion() {
        return AppLovinAdapter.getInstance().getAdapterVersion();
    }

    @Override
    public void startRefresh() {

    }

    @Override
    public void stopRefresh() {

    }

    private void runLoad(Map<String, Object> map) {
        // Target of the lambda posted by loadNetworkAd; it only forwards the extras to startLoad.
        startLoad(map);
    }
}
