/*
 * Shows weather for CityManager's default city, finishing whenever that city is missing or has an
 * empty key. onCreate inflates the binding, finds the layouts, gets the WeatherViewModel and reads
 * launch flags in initState; setupViews then reveals one of three layouts and attaches click
 * listeners before the forecast LiveData is observed and a load requested. The offline layout gets
 * a WeatherBinder, the error layout an HourlyForecastView, and the normal layout is filled at once
 * from WeatherRepository's forecast. Each LiveData update rebinds whichever helper exists. Three
 * of the five click handlers always open the app's main activity with mode extras, then finish.
 */
package renvavik;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.garralia.weather.model.City;
import com.garralia.weather.model.CurrentWeatherInfo;
import com.garralia.weather.model.DailyForecast;
import com.garralia.weather.model.DayInfo;
import com.garralia.weather.model.ResponseWeatherForecast;
import com.garralia.weather.model.Temperature;
import com.garralia.weather.model.TemperatureInfo;
import com.garralia.weather.model.TemperatureValue;
import com.garralia.weather.model.UnitInfo;
import com.garralia.weather.model.WeatherForecast;
import com.garralia.weather.model.WindInfo;
import com.gyf.immersionbar.ImmersionBar;

import evlenia.AppManager;
import evlenia.ActivityWeatherBinding;
import evlenia.CityManager;
import evlenia.ForecastBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import evlenia.FunctionBase;
import evlenia.HourlyForecastView;
import evlenia.IntrinsicsKt;
import evlenia.NonNull;
import evlenia.Nullable;
import com.peltalio.browser.R;
import evlenia.ActivityStack;
import evlenia.SettingKey;
import evlenia.StringDecoder;
import evlenia.TemperatureHelper;
import kotlin.Unit;
import evlenia.WeatherCardView;
import evlenia.WeatherBinder;
import evlenia.WeatherManager;
import evlenia.WeatherRepository;
import evlenia.WeatherViewModel;

import java.util.List;

public final class WeatherActivity extends AppCompatActivity {
    /**
     * Has an empty body; onInfoClick calls it before finishing or opening the main activity.
     */
    public final void cleanup() {
    }

    /**
     * Asks ActivityStack to finish six listed activity classes, then reads the launch extras. If
     * the default city is missing or its key is empty the activity finishes and the three fields
     * keep their defaults (false, false, null), but onCreate still continues into setupViews,
     * which with both flags false goes to showWeather.
     */
    public final void initState() {
        ActivityStack.getInstance().finishActivity(InterstitialActivity.class);
        ActivityStack.getInstance().finishActivity(ErrorActivity.class);
        ActivityStack.getInstance().finishActivity(NewsDetailActivity2.class);
        ActivityStack.getInstance().finishActivity(CustomContentActivity.class);
        ActivityStack.getInstance().finishActivity(QuizActivity.class);
        ActivityStack.getInstance().finishActivity(DetailActivity.class);
        City savedCity = CityManager.INSTANCE.getDefaultCity();
        if (savedCity == null || TextUtils.isEmpty(savedCity.getKey())) {
            finish();
            return;
        }
        // Both flags default to false when the launching intent lacks the extra; their keys come
        // from StringDecoder.
        this.isOffline = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.isErrorMode = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.pendingTarget = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public ConstraintLayout cardLayout;
    @Nullable
    public ConstraintLayout searchLayout;
    @Nullable
    public View actionView;
    @Nullable
    public ConstraintLayout weatherLayout;
    @Nullable
    public ConstraintLayout forecastLayout;
    @Nullable
    public ConstraintLayout emptyLayout;
    /**
     * Launch flags: setupViews tests isOffline before isErrorMode, so offline wins when both are
     * true, and openMainActivity picks its extras in the same order.
     */
    public boolean isErrorMode;
    public boolean isOffline;
    @Nullable
    public String pendingTarget;
    @Nullable
    public WeatherViewModel viewModel;
    /**
     * Assigned only in showForecast, so it stays null in the other two modes and
     * ForecastUpdateCallback then skips both forecast rebinds.
     */
    @Nullable
    public HourlyForecastView forecastController;
    /**
     * Assigned only in showEmptyState, so LiveData updates reach the card only in offline mode.
     */
    @Nullable
    public WeatherBinder weatherBinder;
    /**
     * Inflated first in onCreate; setupViews and the show methods read its buttons, card and
     * nested forecast binding, so it must exist before they run.
     */
    public ActivityWeatherBinding binding;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        cardLayout = findViewById(R.id.card_layout);
        searchLayout = findViewById(R.id.search_layout);
        actionView = (View) findViewById(R.id.action_view);
        weatherLayout = findViewById(R.id.weather_layout);
        forecastLayout = findViewById(R.id.forecast_layout);
        emptyLayout = findViewById(R.id.empty_layout);

        // ViewModelProvider scopes the model to this activity, so a recreated activity gets the
        // same instance and its LiveData.
        viewModel = (WeatherViewModel) new ViewModelProvider(this).get(WeatherViewModel.class);

        // Must run before setupViews, which branches on the flags it sets.
        initState();

        setupViews();
        WeatherViewModel weatherViewModel = null;
        if (viewModel != null) {
            weatherViewModel = viewModel;
            LiveData forecastLiveData = weatherViewModel.getForecastLiveData();
            if (forecastLiveData != null) {
                // Observation starts after setupViews has created forecastController or
                // weatherBinder, so the callback finds them. Tied to this activity's lifecycle,
                // LiveData delivers only while it is at least started and drops the observer on
                // destroy.
                ForecastUpdateCallback callback = new ForecastUpdateCallback();
                forecastLiveData.observe(this, new FunctionObserver(callback));
            }
        }

        // Checked again because a finish call in initState does not stop onCreate; returning here
        // skips the load request.
        City savedCity = CityManager.INSTANCE.getDefaultCity();
        if (savedCity == null || TextUtils.isEmpty(savedCity.getKey())) {
            finish();
            return;
        }
        if (viewModel != null) {
            weatherViewModel = viewModel;
            // Requests data for the default city with WeatherManager's default type list; results
            // come back through the observer registered above.
            weatherViewModel.loadForecast(savedCity, WeatherManager.defaultWeatherTypes());
        }
    }

    /**
     * After one layout is chosen, each clickable view gets a ThisOnClickListener whose id picks
     * the handler: 0 search layout, 1 main button, 2 card layout, 3 action view, 4 error button.
     * Views that were not found are skipped.
     */
    public final void setupViews() {
        // The launch extras decide which of the three layouts is shown.
        if (isOffline) {
            showEmptyState();
        } else {
            if (isErrorMode) {
                showForecast();
            } else {
                // Any exception thrown while filling the normal layout is caught and ignored, so
                // the listeners below are still attached.
                try {
                    showWeather();
                } catch (Exception e) {

                }
            }
        }

        ConstraintLayout localConstraintLayout;
        if (searchLayout != null) {
            localConstraintLayout = searchLayout;
            localConstraintLayout.setOnClickListener((View.OnClickListener) new ThisOnClickListener(0, this));
        }

        if (cardLayout != null) {
            localConstraintLayout = cardLayout;
            localConstraintLayout.setOnClickListener((View.OnClickListener) new ThisOnClickListener(2, this));
        }

        if (actionView != null) {
            actionView.setOnClickListener((View.OnClickListener) new ThisOnClickListener(3, this));
        }

        TextView errorText = binding.errorButton;
        if (errorText != null) {
            TextView errorButton = errorText;
            errorButton.setOnClickListener((View.OnClickListener) new ThisOnClickListener(4, this));
        }

        TextView mainText = binding.mainButton;
        if (mainText != null) {
            TextView mainButton = mainText;
            mainButton.setOnClickListener((View.OnClickListener) new ThisOnClickListener(1, this));
        }
    }

    /**
     * Offline mode: reveals the empty layout and wraps the card view in a WeatherBinder, which
     * receives no data here; it is filled when ForecastUpdateCallback gets a forecast.
     */
    public final void showEmptyState() {
        ConstraintLayout visibleLayout = emptyLayout;
        if (visibleLayout != null)
            visibleLayout.setVisibility(View.VISIBLE);

        ConstraintLayout backgroundLayout = emptyLayout;
        if (backgroundLayout != null)
            backgroundLayout.setBackgroundResource(R.color.weather_background);

        WeatherCardView weatherCard = binding.card;

        weatherBinder = new WeatherBinder(this, weatherCard);
    }

    /**
     * Error mode: reveals the forecast layout, hides the main button, and binds the forecast that
     * WeatherRepository returns for the default city key to a new HourlyForecastView. The view
     * gets a LaunchMainCallback, through which it can open the main activity.
     */
    public final void showForecast() {
        ConstraintLayout visibleLayout = forecastLayout;
        if (visibleLayout != null)
            visibleLayout.setVisibility(View.VISIBLE);

        ConstraintLayout backgroundLayout = forecastLayout;
        if (backgroundLayout != null)
            backgroundLayout.setBackgroundResource(R.color.weather_background);

        TextView mainButton = binding.mainButton;
        if (mainButton != null)
            mainButton.setVisibility(View.GONE);

        // Finishing here leaves forecastController null, so later LiveData updates rebind nothing
        // in this mode.
        City city = CityManager.INSTANCE.getDefaultCity();
        if (city == null || TextUtils.isEmpty(city.getKey())) {
            finish();
            return;
        }

        WeatherRepository weatherRepository = WeatherRepository.INSTANCE;
        String key = city.getKey();
        IntrinsicsKt.checkNotNullPointer(key);

        ResponseWeatherForecast responseWeatherForecast = weatherRepository.getForecast(key);
        ForecastBinding forecastBinding = binding.forecastBinding;

        LaunchMainCallback callback = new LaunchMainCallback();

        forecastController = new HourlyForecastView(this, forecastBinding, callback);
        forecastController.bindForecast(responseWeatherForecast);
    }

    /**
     * Normal mode: fills the views straight from WeatherRepository's forecast for the default city
     * instead of waiting for LiveData. The activity finishes when the city, the daily list, the
     * first day's temperature info or its day info is missing; each optional value is written only
     * when present.
     */
    public final void showWeather() {

        ConstraintLayout visibleLayout = weatherLayout;
        IntrinsicsKt.checkNotNullPointer(visibleLayout);
        visibleLayout.setVisibility(View.VISIBLE);

        ConstraintLayout backgroundLayout = weatherLayout;
        if (backgroundLayout != null)
            backgroundLayout.setBackgroundResource(R.color.weather_background);

        TextView temperatureView = findViewById(R.id.current_temperature);
        TextView maxTemperatureView = findViewById(R.id.max_temperature);
        TextView minTemperatureView = findViewById(R.id.min_temperature);
        TextView weatherTextView = findViewById(R.id.weather_text);
        TextView windView = findViewById(R.id.wind_speed);
        TextView lowTemperatureView = findViewById(R.id.low_temperature);
        TextView unitView = findViewById(R.id.temperature_unit);

        City city = CityManager.INSTANCE.getDefaultCity();
        if (city == null || TextUtils.isEmpty(city.getKey())) {
            finish();
            return;
        }
        WeatherRepository weatherRepository = WeatherRepository.INSTANCE;
        String key = city.getKey();

        IntrinsicsKt.checkNotNullPointer(key);
        ResponseWeatherForecast responseWeatherForecast = weatherRepository.getForecast(key);

        IntrinsicsKt.checkNotNullPointer(responseWeatherForecast);
        WeatherForecast weatherForecast = responseWeatherForecast.getDaily();
        IntrinsicsKt.checkNotNullPointer(weatherForecast);

        List<DailyForecast> dailyForecastList = weatherForecast.getDailyForecasts();
        if (dailyForecastList == null || dailyForecastList.isEmpty()) {
            finish();
            return;
        }

        // Only the first day is used. component4 and component7 are the fourth and seventh data
        // class properties, typed TemperatureInfo and DayInfo.
        DailyForecast dailyForecast = dailyForecastList.get(0);
        TemperatureInfo temperatureInfo = dailyForecast.component4();
        DayInfo dayInfo = dailyForecast.component7();
        TemperatureHelper temperatureHelper;
        if (temperatureInfo == null) {
            finish();
            return;
        }

        if (temperatureInfo.getMaximum() != null) {
            temperatureHelper = TemperatureHelper.INSTANCE;
            TemperatureValue temperatureValue = temperatureInfo.getMaximum();
            IntrinsicsKt.checkNotNullPointer(temperatureValue);

            CharSequence charSequence = temperatureHelper.formatTemperature(temperatureValue);
            maxTemperatureView.setText(charSequence);
        }

        // The minimum is written to two views, the min and the low temperature.
        if (temperatureInfo.getMinimum() != null) {
            temperatureHelper = TemperatureHelper.INSTANCE;
            TemperatureValue temperatureValue = temperatureInfo.getMinimum();
            IntrinsicsKt.checkNotNullPointer(temperatureValue);

            CharSequence charSequence = temperatureHelper.formatTemperature(temperatureValue);
            minTemperatureView.setText(charSequence);
            temperatureValue = temperatureInfo.getMinimum();
            IntrinsicsKt.checkNotNullPointer(temperatureValue);

            charSequence = temperatureHelper.formatTemperature(temperatureValue);
            lowTemperatureView.setText(charSequence);
        }

        // This check comes after the temperatures are written, so they may already be set when the
        // activity finishes.
        if (dayInfo == null) {
            finish();
            return;
        }

        WindInfo windInfo = dayInfo.getWind();
        // Wind text needs both the wind info and its speed; formatWind receives the whole
        // WindInfo.
        if (windInfo != null && windInfo.getSpeed() != null) {
            temperatureHelper = TemperatureHelper.INSTANCE;
            windView.setText(temperatureHelper.formatWind(windInfo));
        }

        List<CurrentWeatherInfo> currentWeatherInfoList = responseWeatherForecast.getCurrent();
        // Only the first current-conditions entry is read, both for the description here and the
        // temperature below.
        if (currentWeatherInfoList != null
                && currentWeatherInfoList.get(0) != null) {
            CurrentWeatherInfo currentWeatherInfo = currentWeatherInfoList.get(0);
            IntrinsicsKt.checkNotNullPointer(currentWeatherInfo);
            String weatherText = currentWeatherInfo.getWeatherText();
            weatherTextView.setText(weatherText);
        }

        List<CurrentWeatherInfo> currentData = responseWeatherForecast.getCurrent();
        IntrinsicsKt.checkNotNullPointer(currentData);
        CurrentWeatherInfo currentWeatherInfo = currentData.get(0);
        if (currentWeatherInfo.getTemperature() != null) {
            Temperature temperature = currentWeatherInfo.getTemperature();
            temperatureHelper = TemperatureHelper.INSTANCE;
            IntrinsicsKt.checkNotNullPointer(temperature);
            temperatureView.setText(temperatureHelper.formatTemperature(temperature));
        }

        // The unit label is the current value of the temperature setting's LiveData, read once
        // rather than observed; no value or a null unit string gives an empty label.
        TemperatureHelper unitHelper = TemperatureHelper.INSTANCE;
        SettingKey settingKey = SettingKey.TEMPERATURE;
        UnitInfo unitInfo = (UnitInfo) unitHelper.getUnitLiveData(settingKey).getValue();
        String unitStr = null;
        if (unitInfo != null) {
            unitStr = unitInfo.getUnitStr();
        }

        unitView.setText(unitStr == null ? "" : unitStr);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The back key is consumed and does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true stops the default back handling, which would finish the activity, so
            // leaving goes through the click handlers or the missing-data checks.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Makes the view with id status_bar_view the title bar, uses dark status bar text and a
     * transparent navigation bar, and applies these with init. It always returns false.
     */
    public final boolean setupStatusBar() {
        ImmersionBar.with(this).titleBar(R.id.status_bar_view).statusBarDarkFont(true).transparentNavigationBar().init();
        return false;
    }


    /**
     * Handles each forecast the view model's LiveData emits, wrapped in a FunctionObserver. The
     * untyped invoke casts the value and returns Unit, as Kotlin's Function1 contract expects.
     */
    final class ForecastUpdateCallback extends FunctionBase implements Function1 {

        @Override
        public Object invoke(Object value) {
            invoke((ResponseWeatherForecast) value);
            return Unit.INSTANCE;
        }

        /**
         * At most one of forecastController and weatherBinder is non-null, since setupViews runs
         * one show method; whichever exists is bound to the new forecast, and the forecast view is
         * bound again one second later when its binding has an action view.
         */
        public final void invoke(@Nullable ResponseWeatherForecast responseWeatherForecast) {
            HourlyForecastView forecastController = WeatherActivity.this.forecastController;
            if (forecastController != null) {
                forecastController.bindForecast(responseWeatherForecast);
            }

            forecastController = WeatherActivity.this.forecastController;
            View actionView = null;
            if (forecastController != null) {
                ForecastBinding forecastBinding = forecastController.getBinding();
                if (forecastBinding != null) {
                    actionView = forecastBinding.actionView;
                }
            }

            if (actionView != null) {
                // postDelayed runs the task on the UI thread after 1000 ms; the task looks up the
                // controller again through getForecastController rather than reusing the one read
                // above.
                actionView.postDelayed(() -> updateForecast(WeatherActivity.this, responseWeatherForecast), 1000L);

            }

            WeatherBinder weatherBinder = WeatherActivity.getWeatherBinder(WeatherActivity.this);
            if (weatherBinder != null) {
                weatherBinder.bind(responseWeatherForecast);
            }

        }

        public final void updateForecast(WeatherActivity activity, ResponseWeatherForecast responseWeatherForecast) {

            HourlyForecastView forecastController = WeatherActivity.getForecastController(activity);
            if (forecastController != null) {
                forecastController.bindForecast(responseWeatherForecast);
            }

        }
        ForecastUpdateCallback() {
            super(1);
        }
    }


    /**
     * Handed to HourlyForecastView in showForecast; when that view invokes it, the main activity
     * opens and this one finishes.
     */
    class LaunchMainCallback extends FunctionBase implements Function0 {

        @Override
        public final Object invoke() {
            WeatherActivity.onForecastAction(WeatherActivity.this);
            return Unit.INSTANCE;
        }

        LaunchMainCallback() {
            super(0);
        }
    }



    /**
     * Static accessors that read the fields at call time, which the delayed rebind in
     * ForecastUpdateCallback depends on.
     */
    public static final HourlyForecastView getForecastController(WeatherActivity activity) {
        return activity.forecastController;
    }

    public static final WeatherBinder getWeatherBinder(WeatherActivity activity) {
        return activity.weatherBinder;
    }

    public static final void onForecastAction(WeatherActivity activity) {
        activity.openMainActivity();
    }

    /**
     * Error button (id 4): finishes without opening the main activity, so no mode extras are sent.
     */
    public static final void onBackClick(WeatherActivity activity, View view) {
        activity.finish();
    }

    /**
     * Action view (id 3): reads an integer setting from AppManager with default 0; 1 finishes, 2
     * opens the main activity, and any other value does nothing. cleanup runs first in both acting
     * cases.
     */
    public static final void onInfoClick(WeatherActivity activity, View view) {
        int modeInfo = Build.VERSION.SDK_INT >= 29
                ? AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 0)
                : AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        switch (modeInfo) {
            case 1:
                activity.cleanup();
                activity.finish();
                break;
            case 2:
                activity.cleanup();
                activity.openMainActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Main button, card and search clicks all open the main activity the same way.
     */
    public static final void onWeatherClick(WeatherActivity activity, View view) {
        activity.openMainActivity();
    }

    public static final void onCardClick(WeatherActivity activity, View view) {
        activity.openMainActivity();
    }

    public static final void onSearchClick(WeatherActivity activity, View view) {
        activity.openMainActivity();
    }

    /**
     * Starts AppManager's activityClass, or fallbackClass when that is null, then finishes this
     * activity. Four extras are added in every mode, then mode-specific ones, then pendingTarget
     * as received, possibly null. setPackage keeps the intent resolving only to this app's own
     * components.
     */
    public final void openMainActivity() {
        Intent intent;
        if (AppManager.getInstance().activityClass == null) {
            intent = new Intent(this, AppManager.getInstance().fallbackClass);
        } else {
            intent = new Intent(this, AppManager.getInstance().activityClass);
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // isOffline is tested first, as in setupViews: offline adds a true flag, 204 and a string;
        // error mode a true flag, 203 and a string; the normal mode only 203 and a string.
        if (isOffline) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 204);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        else if (isErrorMode) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 203);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        else {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 203);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), this.pendingTarget);
        intent.setPackage(this.getPackageName());
        startActivity(intent);
        finish();
    }

    /**
     * One class serves all five clickable views; the id given at construction picks the static
     * handler, and an id outside 0 to 4 makes the click do nothing.
     */
    final class ThisOnClickListener implements View.OnClickListener {
        private final WeatherActivity activity;



        final public void onClick(final View view) {
            switch (id) {
                case 0:
                    WeatherActivity.onSearchClick(activity, view);
                    break;

                case 1:
                    WeatherActivity.onWeatherClick(activity, view);
                    break;

                case 2:
                    WeatherActivity.onCardClick(activity, view);
                    break;

                case 3:
                    WeatherActivity.onInfoClick(activity, view);
                    break;

                case 4:
                    WeatherActivity.onBackClick(activity, view);
                    break;
            }
        }
        private final int id;
        public ThisOnClickListener(final int i, final WeatherActivity activity) {
            id = i;
            this.activity = activity;
        }
    }
}
