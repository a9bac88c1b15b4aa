/*
 * Activity showing weather index tabs for a city, opened through Companion.start with a city code,
 * a starting tab and a flag for IP-based location. onCreate reads those extras and finishes at
 * once when there is neither a city code nor the flag. Otherwise it makes the title and icon close
 * the screen, then asks WeatherManager for IP weather or city weather. Either reply reaches
 * applyForecast through updateForecast, which stores the forecast's Index in a static field and
 * builds one tab per title resource entry. A ViewPager2 is kept in step with the tabs, and
 * selection starts at the requested category.
 */
package com.garralia.weather.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.garralia.weather.model.Index;
import com.garralia.weather.model.ResponseIPWeather;
import com.garralia.weather.model.ResponseWeatherForecast;
import com.garralia.weather.model.WeatherInfo;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import evlenia.Analytics4;
import evlenia.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import evlenia.Intrinsics;
import evlenia.Lambda;
import evlenia.NotNull;
import evlenia.Nullable;
import evlenia.SourceDebugExtension;
import evlenia.TabItemBinding;
import evlenia.TabPagerAdapter;
import evlenia.TabPagerBinding;
import kotlin.Unit;
import evlenia.WeatherManager;
import evlenia.WeatherTracker;

import com.peltalio.browser.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

@SourceDebugExtension({"SMAP\nWeatherIndexActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WeatherIndexActivity.kt\ncom/browser/weather/ui/WeatherIndexActivity\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n1#1,146:1\n65#2,9:147\n65#2,9:156\n*S KotlinDebug\n*F\n+ 1 WeatherIndexActivity.kt\ncom/browser/weather/ui/WeatherIndexActivity\n*L\n87#1:147,9\n88#1:156,9\n*E\n"})
public final class WeatherIndexActivity extends AppCompatActivity {
    @NotNull
    public static final String EXTRA_CATEGORY_INDEX = "category_index";

    @NotNull
    public static final String EXTRA_CITY_CODE = "city_code";
    // Null until onCreate inflates it. Every access guards against null by throwing the
    // uninitialized-property exception.
    public TabPagerBinding binding;
    // Static, so the last loaded Index is shared by all instances and outlives this activity. It
    // can be read through getIndex or through Companion.
    @Nullable
    public static Index index;
    // Filled from the tabTitles string array in onCreate. Its size sets both the number of tabs
    // and the number of pages.
    public ArrayList<String> tabTitles;

    @NotNull
    public static final Companion Companion = new Companion(null);
    // When true, weather is loaded by IP instead of by cityCode, and an empty cityCode is allowed.
    public boolean cityWithNoLocation;
    // Tab selected once the tabs are built; it is 0 when the extra is absent.
    public int categoryIndex;
    @NotNull
    public String cityCode = "";
    public static final int CATEGORY_0 = 0;
    public static final int CATEGORY_1 = 1;
    public static final int CATEGORY_2 = 2;
    public static final int CATEGORY_3 = 3;
    public static final int CATEGORY_4 = 4;
    public static final int CATEGORY_5 = 5;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Companion accessors delegate to the static field, so every caller sees the same shared
         * value.
         */
        @Nullable
        public final Index getIndex() {
            return WeatherIndexActivity.getIndex();
        }

        public final void setIndex(@Nullable Index value) {
            WeatherIndexActivity.setIndex(value);
        }

        /**
         * Passes the three values as extras that onCreate reads back under the same keys. The flag
         * uses a literal key, not a constant, so both places must change together.
         */
        public final void start(@NotNull Activity context, @NotNull String cityCode, int
                categoryIndex, boolean cityWithNoLocation) {
            Intent intent = new Intent(context, WeatherIndexActivity.class);
            intent.putExtra(WeatherIndexActivity.EXTRA_CITY_CODE, cityCode);
            intent.putExtra(WeatherIndexActivity.EXTRA_CATEGORY_INDEX, categoryIndex);
            intent.putExtra("city_with_no_location", cityWithNoLocation);
            context.startActivity(intent);
        }

        /**
         * Default-argument bridge: bit 4 of the mask marks the category index as omitted. For
         * example, a mask of 4 replaces any passed categoryIndex with 0, while cityWithNoLocation
         * is passed through unchanged.
         */
        public static void start$default(Companion companion, Activity activity,
                                         String cityCode, int categoryIndex, boolean cityWithNoLocation, int i, Object obj) {
            if ((i & 4) != 0) {
                categoryIndex = 0;
            }
            companion.start(activity, cityCode, categoryIndex, cityWithNoLocation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sports callback is registered before the layout is set, and even when the activity
        // finishes a few lines below.
        WeatherTracker.INSTANCE.trackSportsDetail(new WeatherIndexActivity$SportsInterCallback());
        TabPagerBinding inflate = TabPagerBinding.inflate(getLayoutInflater());
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // Missing extras fall back to false, an empty string and tab 0.
        this.cityWithNoLocation = getIntent().getBooleanExtra("city_with_no_location", false);
        String stringExtra = getIntent().getStringExtra(EXTRA_CITY_CODE);
        if (stringExtra == null) {
            stringExtra = "";
        }
        cityCode = stringExtra;
        int intExtra = getIntent().getIntExtra(EXTRA_CATEGORY_INDEX, 0);
        boolean missingCity = false;
        this.categoryIndex = intExtra;
        // Without the location fallback an empty city code leaves nothing to show.
        if (!this.cityWithNoLocation && cityCode.length() == 0) {
            missingCity = true;
        }
        // Returning right after finish skips the listeners, the tab titles and the request, so
        // applyForecast never runs for this instance.
        if (missingCity) {
            finish();
            return;
        }
        inflate = this.binding;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            inflate = null;
        }
        inflate.contentBinding.title.setText(getString(R.string.weatherIndexTitle));
        inflate = this.binding;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            inflate = null;
        }
        ImageView imageView = inflate.contentBinding.icon;
        // Both the icon and the title close the screen, each accepting at most one tap per 800 ms.
        imageView.setOnClickListener(new WeatherIndexActivity$ImageClickFinisher(imageView, 800L, this));
        inflate = this.binding;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            inflate = null;
        }
        TextView textView = inflate.contentBinding.title;
        textView.setOnClickListener(new WeatherIndexActivity$TextClickFinisher(textView, 800L, this));
        String[] stringArray = getResources().getStringArray(R.array.tabTitles);
        this.tabTitles = new ArrayList<>(Arrays.asList(stringArray));
        // The flag picks the request: IP-located weather, whose forecast sits two levels down in
        // the response, or a forecast fetched directly for cityCode. Both paths end in
        // updateForecast.
        if (this.cityWithNoLocation) {
            final class IpWeatherResult extends Lambda implements Function2 {
                @Override
                public Object invoke(Object requestId, Object data) {
                    invoke((Integer) requestId, (ResponseIPWeather) data);
                    return Unit.INSTANCE;
                }

                public final void invoke(@Nullable Integer requestId, @Nullable ResponseIPWeather data) {
                    WeatherIndexActivity activity = WeatherIndexActivity.this;
                    WeatherInfo weatherData;
                    ResponseWeatherForecast weatherInfo;
                    // A null response or null data gives a null forecast. applyForecast still
                    // builds the tabs from it, with a null index.
                    if (data != null && (weatherData = data.getData()) != null) {
                        weatherInfo = weatherData.getWeatherInfo();
                    } else {
                        weatherInfo = null;
                    }
                    WeatherIndexActivity.updateForecast(activity, weatherInfo);
                }

                public IpWeatherResult() {
                    super(2);
                }
            }
            WeatherManager.INSTANCE.getWeatherByIp(false, 1, Collections.singletonList("WEATHER_INDEX"), new IpWeatherResult());
        } else {
            final class ForecastResult extends Lambda implements Function2 {
                @Override
                public Object invoke(Object requestId, Object data) {
                    invoke((Integer) requestId, (ResponseWeatherForecast) data);
                    return Unit.INSTANCE;
                }

                public final void invoke(@Nullable Integer requestId, @Nullable ResponseWeatherForecast data) {
                    WeatherIndexActivity.updateForecast(WeatherIndexActivity.this, data);
                }

                public ForecastResult() {
                    super(2);
                }
            }
            WeatherManager.INSTANCE.getWeather(cityCode, false, 1, Collections.singletonList("WEATHER_INDEX"), new ForecastResult());
        }
        // The page-show analytics event is logged as soon as the request is sent, not when data
        // arrives.
        Analytics4.logEvent("weather_life_page_show", null, null, null, "weather_page", null, null, null, null, null, null, null);
    }

    // Stores the index before the pager adapter is set, then appends one custom tab view per title
    // to the TabLayout. Each call adds another full set of tabs.
    public final void applyForecast(ResponseWeatherForecast data) {
        index = data == null ? null : data.getIndex();
        ArrayList arrayList = this.tabTitles;
        TabPagerBinding tabPagerBinding = null;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTabArray");
            arrayList = null;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            TabPagerBinding tabPagerBinding2 = this.binding;
            if (tabPagerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                tabPagerBinding2 = null;
            }
            TabLayout.Tab newTab = tabPagerBinding2.tabs.newTab();
            TabItemBinding inflate = TabItemBinding.inflate(getLayoutInflater());
            inflate.tmItemTitle.setText(str);
            newTab.setCustomView(inflate.getRoot());
            TabPagerBinding tabPagerBinding3 = this.binding;
            if (tabPagerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                tabPagerBinding3 = null;
            }
            tabPagerBinding3.tabs.addTab(newTab);
        }
        tabPagerBinding = this.binding;
        if (tabPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            tabPagerBinding = null;
        }
        // 0 is TabLayout.MODE_SCROLLABLE, so tabs keep their natural width and scroll sideways
        // when they don't fit.
        tabPagerBinding.tabs.setTabMode(0);
        tabPagerBinding = this.binding;
        if (tabPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            tabPagerBinding = null;
        }
        // 0 is TabLayout.GRAVITY_FILL.
        tabPagerBinding.tabs.setTabGravity(0);
        tabPagerBinding = this.binding;
        if (tabPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            tabPagerBinding = null;
        }
        // A tapped tab moves the pager to the same position, and the tab's custom view has its
        // selected flag turned on or off along with the tab.
        tabPagerBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NotNull TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(true);
                }
                TabPagerBinding currentBinding = WeatherIndexActivity.getBinding(WeatherIndexActivity.this);
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    currentBinding = null;
                }
                currentBinding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(@NotNull TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(@NotNull TabLayout.Tab tab) {
            }
        });
        tabPagerBinding = this.binding;
        if (tabPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            tabPagerBinding = null;
        }
        ViewPager2 viewPager2 = tabPagerBinding.viewPager;
        ArrayList arrayList2 = tabTitles;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTabArray");
            arrayList2 = null;
        }
        // The page count equals the number of titles, so tab n and page n refer to the same
        // category.
        viewPager2.setAdapter(new TabPagerAdapter(this, arrayList2.size()));
        tabPagerBinding = this.binding;
        if (tabPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            tabPagerBinding = null;
        }
        // Swiping the pager selects the matching tab. This doesn't loop: select() on a tab that is
        // already current only triggers onTabReselected, which does nothing.
        tabPagerBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                TabPagerBinding currentBinding = WeatherIndexActivity.getBinding(WeatherIndexActivity.this);
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    currentBinding = null;
                }
                TabLayout.Tab tab = currentBinding.tabs.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }
        });
        tabPagerBinding = this.binding;
        if (tabPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            tabPagerBinding = null;
        }
        TabLayout tabLayout = tabPagerBinding.tabs;
        TabPagerBinding tabPagerBinding2 = this.binding;
        if (tabPagerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            tabPagerBinding2 = null;
        }
        // This runs after both listeners are attached, so selecting the requested tab also moves
        // the pager. A categoryIndex outside 0 to tab count minus 1 makes getTabAt return null.
        tabLayout.selectTab(tabPagerBinding2.tabs.getTabAt(this.categoryIndex));
    }

    public static final void setIndex(Index value) {
        index = value;
    }

    // These static helpers let the local and anonymous classes above reach the binding and
    // applyForecast.
    public static final TabPagerBinding getBinding(WeatherIndexActivity activity) {
        return activity.binding;
    }

    public static final Index getIndex() {
        return index;
    }

    public static final void updateForecast(WeatherIndexActivity activity, ResponseWeatherForecast forecast) {
        activity.applyForecast(forecast);
    }
}
