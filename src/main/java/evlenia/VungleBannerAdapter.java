/*
 * Banner adapter for the Vungle ads library. loadNetworkAd checks the placement id and starts the
 * SDK through VungleSdkProvider. Once the SDK is ready, loadAd reads the size and center settings
 * from serverExtra, picks a BannerAdSize and finds a context. It then posts loadBanner to the main
 * thread. There a BannerAd is built and loaded, with a listener holder wired to the adapter's
 * event and load listeners. getBannerView takes the view from that ad on first use, and destroy
 * drops it and finishes the ad.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAdSize;
import com.vungle.ads.BannerView;

import java.util.Map;
import java.util.Objects;

@SuppressLint({"LongLogTag"})
public class VungleBannerAdapter extends BaseAdapter {
   // Tag text from TextDecoder, also passed to the listener holder in loadBanner.
   public static final String LOG_TAG = TextDecoder.decode(new byte[]{}, new byte[]{});
   private BannerAd bannerAd;
   // Filled on first use by getBannerView and cleared by destroy.
   private volatile BannerView mBannerView;

   // Runs on the main thread because loadAd posts it there. Each call builds a new BannerAd for
   // the stored placement id and starts the load with an empty string.
   private void loadBanner(Context context, BannerAdSize bannerSize) {
      this.bannerAd = new BannerAd(context, this.mPlacementId, bannerSize);
      RewardedAdHolder adHolder = new RewardedAdHolder(LOG_TAG);
      adHolder.setStartCallback(this.mCustomBannerEventListener);
      adHolder.setClassEventListener(this.mLoadListener);
      this.bannerAd.setAdListener(adHolder);
      this.bannerAd.load("");
   }

   @Override
   public void destroy() {
      // Only the view reference is dropped; the bannerAd field keeps its object after finishAd.
      if (this.mBannerView != null) {
         this.mBannerView = null;
      }
      if (this.bannerAd != null) {
         this.bannerAd.finishAd();
      }

   }

   @Override
   public View getBannerView() {
      // Precondition: loadBanner has created bannerAd. The view is taken from the ad once and
      // cached; if the ad has none yet, a show failure is reported and null is returned.
      if (this.mBannerView == null) {
         this.mBannerView = this.bannerAd.getBannerView();
      }

      if (this.mBannerView == null) {
         this.noticeShowFail(TextDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return this.mBannerView;
   }

   @Override
   public void loadNetworkAd(Map<String, Object> serverExtra) {
      // Without a placement id the load fails at once through the load listener, and the SDK is
      // not started.
      if (TextUtils.isEmpty(this.mPlacementId)) {
         if (this.mLoadListener != null) {
            this.mLoadListener.onProperty(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         // Loading waits for SDK start; a start failure passes its message to the load listener
         // and no banner is requested.
         VungleSdkProvider.getInstance().startWith(new AdInitializer.Listener() {
            @Override
            public void onFailure(String msg) {
               if (VungleBannerAdapter.this.mLoadListener != null) {
                  VungleBannerAdapter.this.mLoadListener.onProperty(TextDecoder.decode(new byte[]{}, new byte[]{}), msg);
               }

            }

            @Override
            public void onSuccess() {
               VungleBannerAdapter.this.loadAd(serverExtra);
            }
         });
      }
   }

   public final void loadAd(Map<String, Object> serverExtra) {
      String adSize;
      boolean centerPlacement;
      // A missing map, a missing key or a null value leaves the size text empty, which matches no
      // case below and ends at BANNER_SHORT.
      readSize: {
         centerPlacement = false;
         if (serverExtra != null && serverExtra.containsKey(TextDecoder.decode(new byte[]{}, new byte[]{}))) {
            Object sizeValue = serverExtra.get(TextDecoder.decode(new byte[]{}, new byte[]{}));
            if (sizeValue != null) {
               String sizeText = sizeValue.toString();
               adSize = sizeText;
               break readSize;
            }
         }

         adSize = "";
      }

      BannerAdSize bannerAdSize;
      pickSize: {
         byte sizeIndex = -1;
         // A hash case selects its index only if the text also equals that case's string, so a
         // text that merely shares the hash still gets -1. For example, a match under 1507809730
         // gives index 0 and BANNER, and any other text gives -1 and BANNER_SHORT.
         switch(adSize.hashCode()) {
         case -559799608:
            if (adSize.equals(TextDecoder.decode(new byte[]{}, new byte[]{}))) {
               sizeIndex = 1;
               break;
            }
            break;
         case 1507809730:
            if (adSize.equals(TextDecoder.decode(new byte[]{}, new byte[]{}))) {
               sizeIndex = 0;
            }
            break;
         case 1622564786:
            if (adSize.equals(TextDecoder.decode(new byte[]{}, new byte[]{}))) {
               sizeIndex = 2;
            }
            break;
         default:
            sizeIndex = -1;
         }

         switch(sizeIndex) {
         case 0:
            bannerAdSize = BannerAdSize.BANNER;
            break pickSize;
         case 1:
            bannerAdSize = BannerAdSize.VUNGLE_MREC;
            break pickSize;
         case 2:
            bannerAdSize = BannerAdSize.BANNER_LEADERBOARD;
            break pickSize;
         default:
            bannerAdSize = BannerAdSize.BANNER_SHORT;
         }
      }

      BannerAdSize bannerSize = bannerAdSize;
      // When its key is present, the center value must be a non-null Boolean: null throws from
      // requireNonNull, and any other type throws ClassCastException.
      if (serverExtra != null && serverExtra.containsKey(TextDecoder.decode(new byte[]{}, new byte[]{}))) {
         Object centerValue = serverExtra.get(TextDecoder.decode(new byte[]{}, new byte[]{}));
         Objects.requireNonNull(centerValue);
         centerPlacement = (Boolean)centerValue;
      }

      // The current activity is preferred over the application context; with neither, the load
      // listener gets an error and nothing is posted.
      Context context = BrowserApp.getInstance().getActivity();
      if (context == null) {
         context = BrowserApp.getContext();
      }

      if (context == null) {
         if (this.mLoadListener != null) {
            this.mLoadListener.onProperty(TextDecoder.decode(new byte[]{}, new byte[]{}), TextDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         Context finalContext = context;
         // The chosen size and context are captured in effectively final locals so the lambda can
         // use them on the main thread.
         BrowserApp.getInstance().postToMain(() -> {
            this.loadBanner(finalContext, bannerSize);
         });
      }
   }

   @Override
   public void startRefresh() {
   }

   @Override
   public void stopRefresh() {
   }

   @Override
   public String getAdapterTag() {
      return TextDecoder.decode(new byte[]{}, new byte[]{});
   }

   @Override
   public String getAdapterVersion() {
      // Version, network id, name and tag all come from the same shared provider that starts the
      // SDK.
      return VungleSdkProvider.getInstance().getAdapterVersion();
   }

   @Override
   public String getNetworkId() {
      return VungleSdkProvider.getInstance().getNetworkId();
   }

   @Override
   public String getNetworkName() {
      return VungleSdkProvider.getInstance().getNetworkName();
   }

   @Override
   public String getNetworkTag() {
      return VungleSdkProvider.getInstance().getKey();
   }
}
