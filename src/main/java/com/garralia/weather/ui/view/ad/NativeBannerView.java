/*
 * Hosts one native-ad slot whose layout and placement key come from XML attributes. The
 * constructor reads the attributes and inflates one of four bindings into itself. It then either
 * hides the view when no placement matched or calls loadAd. loadAd builds an ImageRequest naming
 * the inflated container and the view ids to fill, hides the view, and hands the request and a
 * callback to WeatherTracker. The callback shows or hides the view and reports through the
 * optional VisibilityListener.
 */
package com.garralia.weather.ui.view.ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.peltalio.browser.R;

import evlenia.AdConfig4;
import evlenia.AltBannerBinding;
import evlenia.AltLayoutBinding;
import evlenia.BannerBinding;
import evlenia.DefaultBannerBinding;
import evlenia.DefaultConstructorMarker;
import evlenia.ForecastCallbacks;
import evlenia.ImageRequest;
import evlenia.JvmOverloads;
import evlenia.NotNull;
import evlenia.Nullable;
import evlenia.Result;
import evlenia.ResultKt;
import evlenia.SourceDebugExtension;
import evlenia.WeatherTracker;
import kotlin.Unit;

@SourceDebugExtension("SMAP\nNativeBannerView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NativeBannerView.kt\ncom/browser/weather/ui/view/ad/NativeBannerView\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,232:1\n262#2,2:233\n262#2,2:235\n*S KotlinDebug\n*F\n+ 1 NativeBannerView.kt\ncom/browser/weather/ui/view/ad/NativeBannerView\n*L\n63#1:233,2\n102#1:235,2\n*E\n")
public final class NativeBannerView extends FrameLayout {
   /**
    * Values of the base attribute. readAttributes maps each one to a placement key.
    */
   public static final int TYPE_AIR_QUALITY = 1;
   public static final int TYPE_WARN = 2;
   public static final int TYPE_DAILY = 3;
   public static final int TYPE_HOURLY = 4;
   public static final int TYPE_SPORTS = 5;
   public static final int TYPE_MAIN = 6;
   public static final int TYPE_NEWS = 7;
   public static final int TYPE_DETAIL = 8;
   @Nullable
   public BannerBinding bannerBinding;
   @Nullable
   public AltBannerBinding altBinding;
   @Nullable
   public DefaultBannerBinding defaultBinding;
   @Nullable
   public AltLayoutBinding altLayoutBinding;
   /**
    * The initial true is overwritten by readAttributes before any use, so it is false when the
    * kind attribute is absent.
    */
   public boolean useBannerLayout = true;
   public boolean useAltLayout;
   public boolean expandable;
   @NotNull
   public String layoutName = "";
   @Nullable
   public NativeBannerView.VisibilityListener listener;
   @NotNull
   public static final NativeBannerView.Companion Companion = new NativeBannerView.Companion(null);

   @JvmOverloads
   public NativeBannerView(@NotNull Context context) {
      this(context, null, 0, 6, null);
   }

   @JvmOverloads
   public NativeBannerView(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   @JvmOverloads
   public NativeBannerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.readAttributes(attrs);
      // kind takes precedence over gravity_kind, and only one binding field becomes non-null while
      // the rest stay null.
      if (this.useBannerLayout) {
         // The config is asked per placement key, so a banner slot can get either banner binding.
         if (AdConfig4.getInstance().isBannerLayout(this.layoutName)) {
            this.bannerBinding = BannerBinding.inflate(LayoutInflater.from(context), this, true);
         } else {
            this.altBinding = AltBannerBinding.inflate(LayoutInflater.from(context), this, true);
         }
      } else if (this.useAltLayout) {
         this.altLayoutBinding = AltLayoutBinding.inflate(LayoutInflater.from(context), this, true);
      } else {
         this.defaultBinding = DefaultBannerBinding.inflate(LayoutInflater.from(context), this, true);
      }

      // A missing or unknown base leaves the key empty. In that case the view is hidden and no ad
      // request is made.
      if (this.layoutName.length() == 0) {
         this.setVisibility(8);
      } else {
         this.loadAd(this.useBannerLayout, this.layoutName);
      }

   }

   /**
    * Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0. The one-argument form
    * passes mask 6 and so clears both, while mask 4 keeps the passed attrs.
    */
   public NativeBannerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final void readAttributes(AttributeSet attrs) {
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.NativeBannerStyleable);
      this.useBannerLayout = array.getBoolean(R.styleable.NativeBannerStyleable_kind, false);
      this.useAltLayout = array.getBoolean(R.styleable.NativeBannerStyleable_gravity_kind, false);
      this.expandable = array.getBoolean(R.styleable.NativeBannerStyleable_expandable, false);
      // Any value outside 1..8, including the -1 default, gives an empty key.
      switch (array.getInt(R.styleable.NativeBannerStyleable_base, -1)) {
      case 1:
         this.layoutName = "tb_weather_detail_airquality_native";
         break;
      case 2:
         this.layoutName = "tb_weather_detail_warn_native";
         break;
      case 3:
         this.layoutName = "tb_weather_detail_daily_native";
         break;
      case 4:
         this.layoutName = "tb_weather_detail_hourly_native";
         break;
      case 5:
         this.layoutName = "tb_weather_detail_sports_native";
         break;
      case 6:
         this.layoutName = "tb_main_function_native";
         break;
      case 7:
         this.layoutName = "tb_news_list_item_native";
         break;
      case 8:
         this.layoutName = "tb_weather_detail_native";
         break;
      default:
         this.layoutName = "";
      }

      array.recycle();
   }

   public final void loadAd(boolean useBannerLayout, String eventName) {
      final String targetKey = eventName;
      ImageRequest request;
      // Repeats the constructor's branch choice so that it reads the binding that was inflated.
      // The banner layout names only an icon view id. The other layouts map title, body,
      // call-to-action, source, icon and rotation ids and fit the image to centre.
      if (useBannerLayout) {
         if (AdConfig4.getInstance().isBannerLayout(targetKey)) {
            BannerBinding binding = this.bannerBinding;
            // When the other branch was inflated, this binding is null and the builder receives a
            // null container.
            request = new ImageRequest.Builder(binding != null ? binding.container : null)
                  .setIconViewId(R.id.loadingKey).build();
         } else {
            AltBannerBinding binding = this.altBinding;
            request = new ImageRequest.Builder(binding != null ? binding.container : null)
                  .setTitleViewId(R.id.titleText).setBodyViewId(R.id.bodyText).setCallToActionViewId(R.id.ctaText)
                  .setSourceType(R.id.sourceKey).setIconViewId(R.id.placeholderKey).setRotation(R.id.rotationKey)
                  .setScaleType(ImageView.ScaleType.FIT_CENTER).build();
         }
      } else {
         FrameLayout container = null;
         if (this.useAltLayout) {
            AltLayoutBinding binding = this.altLayoutBinding;
            if (binding != null) {
               container = binding.container;
            }
         } else {
            DefaultBannerBinding binding = this.defaultBinding;
            if (binding != null) {
               container = binding.container;
            }
         }

         request = new ImageRequest.Builder(container)
               .setTitleViewId(R.id.titleText).setBodyViewId(R.id.bodyText).setCallToActionViewId(R.id.ctaText)
               .setSourceType(R.id.sourceKey).setIconViewId(R.id.placeholderKey).setRotation(R.id.rotationKey)
               .setScaleType(ImageView.ScaleType.FIT_CENTER).build();
      }

      // stay hidden until the ad has loaded
      this.setVisibility(8);
      // The callback reads the listener when an event arrives, so a listener set after loadAd is
      // still notified.
      WeatherTracker.INSTANCE.logNativeEventWithContext(targetKey, request, new ForecastCallbacks() {
         @Override
         public void onWarning(@Nullable String url) {
            // Returns before showing the view or notifying anyone when the host Activity is
            // finishing.
            if (NativeBannerView.Companion.isContextGone(NativeBannerView.this.getContext())) {
               return;
            }

            View view = NativeBannerView.this;
            // A throw from setVisibility is caught and dropped, so the listener is still told the
            // view was shown.
            try {
               view.setVisibility(0);
               Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
               Result.constructor_impl(ResultKt.createFailure(e));
            }

            NativeBannerView.VisibilityListener visibilityListener = NativeBannerView.this.getVisibilityListener();
            if (visibilityListener != null) {
               visibilityListener.onShown();
            }

            super.onWarning(url);
            // Logs one more native event for the same key, but only for expandable slots whose key
            // the tracker reports as not inter-enabled.
            if (NativeBannerView.access$getExpandable$p(NativeBannerView.this)) {
               WeatherTracker tracker = WeatherTracker.INSTANCE;
               if (!tracker.isInterEnabled(targetKey)) {
                  tracker.logNativeEvent(targetKey);
               }
            }

         }

         @Override
         public void onFailure() {
            // Unlike onWarning, this path has no context check. It always hides the view and sends
            // onHidden.
            super.onFailure();
            View view = NativeBannerView.this;
            try {
               view.setVisibility(8);
               Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
               Result.constructor_impl(ResultKt.createFailure(e));
            }

            NativeBannerView.VisibilityListener visibilityListener = NativeBannerView.this.getVisibilityListener();
            if (visibilityListener != null) {
               visibilityListener.onHidden();
            }

         }

         @Override
         public void onTitle(@Nullable String startTime) {
            super.onTitle(startTime);
         }
      });
   }

   /**
    * Lets the callback in loadAd read expandable.
    */
   public static final boolean access$getExpandable$p(NativeBannerView view) {
      return view.expandable;
   }

   public final void setListener(@Nullable NativeBannerView.VisibilityListener listener) {
      this.listener = listener;
   }

   @Nullable
   public final NativeBannerView.VisibilityListener getVisibilityListener() {
      return this.listener;
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * For an Activity this returns isFinishing. A context that passes neither check gives false.
       */
      public final boolean isContextGone(@NotNull Context context) {
         return context instanceof Activity ? ((Activity) context).isFinishing()
               : (Object) context instanceof Fragment ? ((Fragment) (Object) context).isDetached() : false;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Called from loadAd's callback, each call after the matching visibility change.
    */
   public interface VisibilityListener {
      void onShown();

      void onHidden();
   }
}
