/*
 * Shows a detailed weather page for one city: the city arrives as JSON in the launching intent, a
 * shared view model fetches the forecast, and a LiveData observer fans each result out to the
 * header texts and a set of card holders. Weather is requested once the views are set up, on
 * pull-to-refresh, and on resume when the last forecast is more than five minutes old. The refresh
 * button takes the location path: GPS check, then the permission check or rationale dialog, then
 * the permission result handler, then a coordinate-to-city lookup that may swap in a located city
 * before weather is requested again. The binding, city, forecast and animators are activity fields
 * shared by all these steps, so the binding must be inflated before setupViews runs.
 */
package com.garralia.weather.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Checkable
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.garralia.weather.model.City
import com.garralia.weather.model.ResponseWeatherForecast
import com.garralia.weather.model.UnitInfo
import com.garralia.weather.ui.mikchart.HourlyActivity
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import evlenia.ActivityWeatherDetailBinding
import evlenia.AirQualityCard
import evlenia.Analytics4
import evlenia.AppEnvironment
import evlenia.CityManager
import evlenia.CommonExtKt
import evlenia.CityNameFormatter
import evlenia.ConditionsCardHolder
import evlenia.DailyCardHolder
import evlenia.HourlyForecastView
import evlenia.IconCodeMapper
import evlenia.IndexCardHolder
import evlenia.LocationHelper
import evlenia.LocationRationaleDialog
import evlenia.LocationSettingsDialog
import evlenia.LottieAnimations
import evlenia.PopupCard
import evlenia.RequestLocationUtils
import evlenia.SettingKey
import evlenia.ShareViewModelKt
import evlenia.SunCardHolder
import evlenia.TempCardHolder
import evlenia.ToastUtil
import evlenia.WeatherDetailViewModel
import evlenia.TemperatureHelper
import evlenia.WeatherForecastUtils
import evlenia.WeatherManager
import evlenia.WindCardHolder
import com.peltalio.browser.R
import weather.common.utils.VMStore

class WeatherDetailActivity : AppCompatActivity() {
    companion object {

        /**
         * Intent extra holding the city as JSON; onCreate parses it with Gson into a City.
         */
        const val EXTRA_CITY: String = "param2"
        const val EXTRA_SOURCE: String = "from_source"
        const val MODE_IDLE = 0
        const val MODE_GRANTED = 1
        const val MODE_RATIONALE = 2
        const val MODE_DENIED = 3
        const val MODE_DENIED_FOREVER = 4
        const val MODE_OTHER = 5

        /**
         * Decides from the current permission state rather than from the result map. If permission
         * is granted it starts a location lookup. If a rationale may still be shown, it falls back
         * to weather for the current city. Otherwise it shows a settings dialog whose confirm
         * opens the app settings page and whose cancel also falls back to weather. Each step first
         * checks that the activity is alive, because the result or dialog can arrive after the
         * activity has finished.
         */
        private fun onPermissionResult(
            activity: WeatherDetailActivity,
            map: Map<*, *>
        ) {
            if (!CommonExtKt.isActivityAlive(activity)) return
            if (RequestLocationUtils.hasLocationPermission()) {
                Analytics4.logEvent(
                    event_name = "weather_page_location_permission_granted"
                )
                activity.requestLocation()
                return
            }
            if (RequestLocationUtils.shouldShowRationale(activity)) {
                Analytics4.logEvent(
                    event_name = "weather_page_location_permission_not_granted"
                )
                activity.requestWeatherData()
                return
            }
            RequestLocationUtils.showLocationSettingsDialog(
                activity,
                object : LocationSettingsDialog.Listener {
                    override fun onConfirm() {
                        if (CommonExtKt.isActivityAlive(activity)) {
                            RequestLocationUtils.openAppSettings(AppEnvironment.getContext())
                        }
                    }

                    override fun onCancel() {
                        if (CommonExtKt.isActivityAlive(activity)) {
                            Analytics4.logEvent(
                                event_name = "weather_page_location_permission_not_granted"
                            )
                            activity.requestWeatherData()
                        }
                    }
                }
            )
        }

        /**
         * Copies the pulse animator's current value, between 0.8 and 1.6, to both scale axes; a
         * value that is not a Float gives scale 1.
         */
        private fun onPulseUpdate(activity: WeatherDetailActivity, anim: ValueAnimator) {
            activity.binding?.weatherIcon?.scaleX =
                anim.animatedValue as? Float ?: 1f
            activity.binding?.weatherIcon?.scaleY =
                anim.animatedValue as? Float ?: 1f
        }

        // 按空气质量百分比移动指示器的位置
        private fun applyIconMargin(activity: WeatherDetailActivity, level: Int) {
            val container =
                activity.binding!!.airQualityItem.icon.width
            // The level is a percent of the scale icon's width: level 50 on a 300 px wide icon
            // gives a start margin of 150 px. The width is 0 before layout, which is why the
            // caller posts this.
            val margin = (level.toDouble() / 100.0 * container).toInt()
            val params =
                activity.binding?.airQualityItem?.indicator?.layoutParams as RelativeLayout.LayoutParams
            params.marginStart = margin
            activity.binding?.airQualityItem?.indicator?.layoutParams = params
        }
    }

    /**
     * The delegate expression runs while the activity is constructed, so the store lookup and
     * register(this) happen at once and only the view model is created lazily. The VMStore is kept
     * in the shared map under "weather_detail_vm", so later instances of this activity reuse the
     * same store, view model and LiveData.
     */
    private val viewModel: WeatherDetailViewModel? by run {
        val store: VMStore
        if (ShareViewModelKt.getStores().keys.contains("weather_detail_vm")) {
            store = ShareViewModelKt.getStores()["weather_detail_vm"]!! as VMStore
        } else {
            store = VMStore()
            ShareViewModelKt.getStores()["weather_detail_vm"] = store
        }
        store.register(this)
        ViewModelLazy(
            WeatherDetailViewModel::class,
            { store.viewModelStore },
            { ViewModelProvider.NewInstanceFactory() }
        )
    }
    /**
     * Main-thread handler; onDestroy removes pendingRunnable from it.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())
    private var city: City? = null
    private var forecast: ResponseWeatherForecast? = null
    /**
     * Pulses the alert icon's scale between 0.8 and 1.6; updateAlertText configures and starts it.
     */
    private val pulseAnimator = ValueAnimator.ofFloat(0.8f, 1.6f)
    private var binding: ActivityWeatherDetailBinding? = null
    private var forecastCardHolder: TempCardHolder? = null
    private var dailyCard: DailyCardHolder? = null
    private var hourlyView: HourlyForecastView? = null
    private var indexCard: IndexCardHolder? = null
    private var sunCardHolder: SunCardHolder? = null
    private var windCard: WindCardHolder? = null
    private var conditionsCard: ConditionsCardHolder? = null
    private var airQualityCard: AirQualityCard? = null
    /**
     * Stays 0 until the first non-null forecast arrives; onResume skips the stale-data refresh
     * while it is 0.
     */
    private var lastRefreshTime: Long = 0
    private var fromSource: String = ""
    private var pendingRunnable: Runnable? = null
    private var isRequestingLocation: Boolean = false
    private var refreshAnimator: ObjectAnimator? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * 配置状态栏颜色并初始化绑定与事件监听
     */
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(createContentView())

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        // Any exception while reading or parsing the extras is swallowed, leaving city and
        // fromSource at their current values.
        intent.extras?.let { args ->
            runCatching {
                this.city = Gson().fromJson(args.getString(EXTRA_CITY, ""), City::class.java)
                this.fromSource = args.getString(EXTRA_SOURCE, "")
            }
        }
        setupViews()
    }

    /**
     * 停止动画并清理回调
     */
    public override fun onDestroy() {
        super.onDestroy()
        // Stops both animations and drops any queued runnable so nothing touches the views after
        // destroy.
        pulseAnimator.cancel()
        binding?.lottieWeather?.cancelAnimation()
        pendingRunnable?.let { refreshHandler.removeCallbacks(it) }
    }

    /**
     * 暂停动画并停止刷新动效
     */
    public override fun onPause() {
        super.onPause()
        pulseAnimator.pause()
        binding?.lottieWeather?.pauseAnimation()
        stopRefreshAnimation()
    }

    /**
     * 恢复动画，过期后自动刷新
     */
    public override fun onResume() {
        super.onResume()
        binding?.lottieWeather?.resumeAnimation()
        pulseAnimator.resume()
        updateBackground()
        // The limit is 5 * 60 * 1000 = 300000 ms: resuming 6 minutes after the last forecast
        // triggers a request, resuming after 4 minutes does not.
        if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime > 5 * 60 * 1000) {
            requestWeatherData()
        }
    }

    /**
     * 创建 ViewBinding 并返回根视图
     */
    fun createContentView(): View? {
        binding = ActivityWeatherDetailBinding.inflate(layoutInflater)
        return binding?.root
    }

    // 防止重复点击：间隔内的再次点击被忽略
    private inline fun <T : View> T.singleClick(
        interval: Long = 800L,
        crossinline action: (T) -> Unit
    ) {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - CommonExtKt.getLastClickTime(this) > interval || this is Checkable) {
                CommonExtKt.setLastClickTime(this, currentTimeMillis)
                action(this)
            }
        }
    }

    /**
     * 初始化控件点击、背景刷新即请求天气
     */
    fun setupViews() {
        // Runs from onCreate, which keeps registerForActivityResult ahead of the activity
        // starting, as the Activity Result API requires. Observers are attached before the first
        // weather request below.
        registerPermissionLauncher()
        setupClickListeners()
        initLiveData()
        setupSwipeRefresh()

        binding?.unitSwitch?.singleClick {
            val contentView = LayoutInflater.from(this)
                .inflate(R.layout.popup_temperature_unit, null)
            // Shows the popup under the unit label, offset 10 px down, then wires its two options.
            val popup = PopupCard.Builder(this).setView(contentView).create()
                .showAsDropDown(binding?.temperatureUnit, 0, 10)
            bindPopupViews(contentView, popup)
        }
        forecastCardHolder = TempCardHolder(binding?.forecastCard, this)
        // Opens the daily detail screen only when the city has a key; the last argument is true
        // when the city is a location city.
        dailyCard = DailyCardHolder(this, this, binding?.dailyLayout) {
            city?.key?.let { key ->
                DailyActivity.start(
                    this,
                    key,
                    CityNameFormatter.formatCityName(city),
                    !CityManager.INSTANCE.isNotLocation(city)
                )
            }
        }
        hourlyView = HourlyForecastView(this, binding?.hourlyLayout) {
            city?.key?.let { key ->
                HourlyActivity.start(
                    this,
                    key,
                    CityNameFormatter.formatCityName(city),
                    !CityManager.INSTANCE.isNotLocation(city)
                )
            }
        }
        indexCard = IndexCardHolder(binding?.indexItem)
        sunCardHolder = binding?.sunLayout?.let { SunCardHolder(this, it) }
        windCard = WindCardHolder(this, binding?.windLayout)
        conditionsCard = ConditionsCardHolder(this, binding?.conditionsLayout)
        airQualityCard = AirQualityCard(binding?.airQualityLayout)
        val refreshLayout = binding?.swipeRefresh
        // Shows the refresh spinner until the forecast observer clears it.
        refreshLayout?.isRefreshing = true
        requestWeatherData()
        binding?.toolbarBack?.singleClick { }
        updateBackground()
        Analytics4.logEvent(
            event_name = "weather_page_show",
            page_type = fromSource,
        )
        showInterstitialAd()
    }

    fun registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(
            RequestLocationUtils.permissionsContract
        ) { map -> onPermissionResult(this, map) }
    }

    /**
     * 绑定各按钮的点击跳转及权限/定位逻辑
     */
    fun setupClickListeners() {
        binding?.errorIcon?.setOnClickListener { finish() }
        binding?.rootFrame?.visibility = View.GONE
        binding?.weatherIconRow?.singleClick {
            city?.key?.let { key ->
                (BadWeatherHintActivity.Companion).start(
                    this,
                    key,
                    !CityManager.INSTANCE.isNotLocation(city)
                )
            }
        }
        binding?.indexItem?.moreText?.singleClick {
            Analytics4.logEvent(
                event_name = "service_click"
            )
            city?.key?.let { key ->
                (WeatherIndexActivity.Companion).start(
                    this,
                    key,
                    0,
                    !CityManager.INSTANCE.isNotLocation(city)
                )
            }
        }
        binding?.airQualityItem?.detailButton?.singleClick {
            Analytics4.logEvent(
                event_name = "airquality_click"
            )
            city?.key?.let { key ->
                AirQualityActivity.start(
                    this,
                    key,
                    !CityManager.INSTANCE.isNotLocation(city)
                )
            }
        }
        binding?.cityNameView?.text = formatCityName(city)
        // With GPS off, the dialog's confirm opens the location settings and shows a tip, while
        // cancel requests weather for the current city without a location lookup.
        binding?.refreshButton?.singleClick {
            if (RequestLocationUtils.isGpsEnabled()) {
                checkLocationPermission()
            } else {
                RequestLocationUtils.showLocationSettingsDialog(this, object : LocationSettingsDialog.Listener {
                    override fun onConfirm() {
                        if (CommonExtKt.isActivityAlive(this@WeatherDetailActivity)) {
                            Analytics4.logEvent(
                                event_name = "weather_page_open_gps_settings"
                            )
                            RequestLocationUtils.openLocationSettings(AppEnvironment.getContext())
                            ToastUtil.show(R.string.gps_settings_tip)
                        }
                    }

                    override fun onCancel() {
                        if (CommonExtKt.isActivityAlive(this@WeatherDetailActivity)) {
                            requestWeatherData()
                        }
                    }
                })
            }
        }
    }

    /**
     * 城市名为空时回退到国家名
     */
    fun formatCityName(city: City?): String {
        // A city with an empty name and country "France" yields "France"; if both names are empty,
        // the dash placeholder is returned.
        val cityLabel = city?.localizedName ?: ""
        if (cityLabel.isEmpty()) {
            val countryLabel = city?.country?.localizedName ?: ""
            return if (countryLabel.isNotEmpty()) countryLabel else "—— ——"
        }
        return cityLabel
    }

    /**
     * 检查定位权限状态，未授权时展示说明或申请权限
     */
    fun checkLocationPermission() {
        // Without permission, a rationale dialog is shown. Its confirm launches the permission
        // request, and the result returns through onPermissionResult. Its cancel only logs the
        // event and starts no request.
        if (!CommonExtKt.isActivityAlive(this)) return

        if (!RequestLocationUtils.hasLocationPermission()) {
            RequestLocationUtils.showLocationRationaleDialog(this, object : LocationRationaleDialog.AddressPopupListener {
                override fun onConfirm() {
                    Analytics4.logEvent(
                        event_name = "weather_page_location_permission_request"
                    )
                    RequestLocationUtils.requestLocationPermission(permissionLauncher)
                }

                override fun onCancel() {
                    Analytics4.logEvent(
                        event_name = "weather_page_location_permission_not_granted"
                    )
                }
            })
        } else {
            requestLocation()
        }
    }

    /**
     * 获取经纬度后再通过搜索接口获取城市信息
     */
    fun requestLocation() {
        if (!CommonExtKt.isActivityAlive(this)) return
        // The spin starts before the lookup. It stops at once if no coordinates come back,
        // otherwise 2 s after the forecast observer fires.
        startRefreshAnimation()
        LocationHelper.initLocation { lat, lng ->
            if (lat != null && lng != null) {
                CityManager.INSTANCE.requestCityByLatLon(lat.toString(), lng.toString()) { data ->
                    val foundCity = data?.data?.firstOrNull()
                    // If no city matches the coordinates, weather is requested for the city
                    // already shown.
                    if (foundCity == null) {
                        requestWeatherData()
                    } else {
                        // The found city is stored as a location city and replaces the current
                        // one, so later refreshes and detail screens use it.
                        foundCity.isLocation = true
                        CityManager.INSTANCE.addCity(foundCity, true)
                        city = foundCity
                        binding?.cityNameView?.text = formatCityName(foundCity)
                        requestWeatherData()
                    }
                }
            } else {
                ToastUtil.show(R.string.location_failed)
                stopRefreshAnimation()
            }
        }
    }

    /**
     * 根据当前城市类型拉取定位或普通天气数据
     */
    fun requestWeatherData() {
        // A location city (isNotLocation false) is fetched by IP, any other by the city object.
        // Both request every weather type, and results arrive through forecastLiveData.
        if (!CityManager.INSTANCE.isNotLocation(city)) {
            viewModel?.requestWeatherByIp(WeatherManager.allWeatherTypes())
        } else {
            viewModel?.requestWeather(city, WeatherManager.allWeatherTypes())
        }
    }

    fun bindAirQuality(forecast: ResponseWeatherForecast?) {
        val pollen =
            forecast?.airAndPollen?.firstOrNull() ?: return
        pollen.value?.let { number ->
            val value = number.toInt()
            binding?.airQualityItem?.countText?.text = value.toString()
            val level = WeatherForecastUtils.airQualityPercent(value.toDouble())
            // Once, after the scale is laid out: moving the indicator from a global-layout
            // listener asked for a new layout on every pass, so the page never settled.
            binding?.airQualityItem?.icon?.post {
                applyIconMargin(this, level)
            }
            binding?.airQualityItem?.levelText?.text =
                getString(WeatherForecastUtils.airQualityLevelRes(value.toDouble()))
        }
        binding?.airQualityItem?.timeText?.text = pollen.category
    }

    fun updateTemperatureText() {
        // Returns when there is no current temperature. Formatting failures are swallowed, leaving
        // the old text.
        val temperature = WeatherForecastUtils.getCurrentTemperature(forecast) ?: return
        runCatching {
            val text = TemperatureHelper.formatTemperature(temperature)
            val unit = TemperatureHelper.getUnitLiveData(SettingKey.TEMPERATURE).value?.unitStr
            binding?.temperatureText?.text = text
            binding?.temperatureUnit?.text = unit
        }
    }

    fun showInterstitialAd() {
        // Only preloads under this key; nothing is displayed by this method.
        Analytics4.preload("tb_weather_detail_hourly_inter");
    }

    /**
     * 根据预警个数刷新图标、动画与说明文本
     */
    fun updateAlertText() {
        val textView = binding?.alertText
        if (textView != null) {
            val alertList = forecast?.countryAlerts
            // With no alerts, the pulse stops and the scale resets to 1 so the icon is not left
            // mid-pulse.
            if (alertList == null || alertList.isEmpty()) {
                pulseAnimator.cancel()
                binding?.weatherIcon?.scaleX = 1f
                binding?.weatherIcon?.scaleY = 1f
                binding?.weatherIcon?.setImageResource(R.drawable.ic_alert_none)
                textView.text = getString(R.string.no_weather_alert)
            } else {
                binding?.weatherIcon?.setImageResource(R.drawable.ic_alert)
                pulseAnimator.addUpdateListener { anim ->
                    onPulseUpdate(this, anim)
                }
                // One pulse grows from 0.8 to 1.6 in 500 ms, then reverses, and repeats until
                // cancelled or paused.
                pulseAnimator.repeatMode = ValueAnimator.REVERSE
                pulseAnimator.repeatCount = ValueAnimator.INFINITE
                pulseAnimator.duration = 500
                pulseAnimator.start()
                binding?.alertText?.isFocusable = true
                textView.text = getString(R.string.weather_alert_count, forecast?.countryAlerts?.size)
            }
        }
        binding?.alertText?.isSelected = true
    }

    /**
     * 根据图标码切换对应 Lottie 动态背景
     */
    fun updateWeatherIcon(city: City?, forecast: ResponseWeatherForecast?) {
        val animationView = binding?.lottieWeather ?: return
        val code = WeatherForecastUtils.getWeatherIcon(forecast)
        // The first matching check wins, so the order decides the animation for a code that fits
        // more than one group; unmatched codes fall back to the cloudy animation.
        when {
            IconCodeMapper.INSTANCE.isClearCode(code) -> LottieAnimations.playClear(animationView)
            IconCodeMapper.INSTANCE.isWindCode(code) -> LottieAnimations.playWind(animationView)
            IconCodeMapper.INSTANCE.isCloudyCode(code) -> LottieAnimations.playCloudy(animationView)
            IconCodeMapper.INSTANCE.isRainCode(code) -> LottieAnimations.playRain(animationView)
            IconCodeMapper.INSTANCE.isSnowCode(code) -> LottieAnimations.playSnow(animationView)
            IconCodeMapper.THUNDER_CODES_A.contains(code) -> LottieAnimations.playThunder(animationView)
            IconCodeMapper.FOG_CODES.contains(code) -> LottieAnimations.playFog(animationView)
            else -> LottieAnimations.playCloudy(animationView)
        }
    }

    /**
     * 停止刷新按钮的旋转动效
     */
    fun stopRefreshAnimation() {
        // Rotation is reset to 0 so the button is not left tilted; any failure is swallowed.
        runCatching {
            refreshAnimator?.cancel()
            binding?.refreshButton?.rotation = 0f
        }
    }

    /**
     * 根据是否为夜晚切换背景图
     */
    fun updateBackground() {
        val sunInfo = forecast?.extra?.sun
        // Also runs on resume, so the background follows a day/night change that happened while
        // the page was hidden.
        if (!WeatherManager.isDayTime(sunInfo)) {
            binding?.root?.setBackgroundResource(R.drawable.bg_weather_night)
        } else {
            binding?.root?.setBackgroundResource(R.drawable.bg_weather_day)
        }
    }

    /**
     * 刷新温度、天气摘要、风信息及预警文本
     */
    fun refreshForecastDetails() {
        updateTemperatureText()
        val dailyForecasts = forecast?.daily?.dailyForecasts
        // High and low come from the first daily entry; the low is written to two views.
        val highestDayTemp =
            dailyForecasts?.firstOrNull()?.temperature?.maximum
        if (highestDayTemp != null) {
            binding?.highTempText?.let {
                TemperatureHelper.setTemperature(it, this, highestDayTemp)
            }
        }
        val lowestDayTemp =
            dailyForecasts?.firstOrNull()?.temperature?.minimum
        if (lowestDayTemp != null) {
            binding?.lowTempText?.let {
                TemperatureHelper.setTemperature(it, this, lowestDayTemp)
            }
            binding?.lowTempAltText?.let {
                TemperatureHelper.setTemperature(it, this, lowestDayTemp)
            }
        }
        binding?.summaryText?.text = WeatherForecastUtils.getCurrentWeatherText(forecast)
        val windInfo = WeatherForecastUtils.getWindInfo(forecast)
        binding?.windText?.let {
            TemperatureHelper.setWind(it, this, windInfo)
        }
        updateAlertText()
    }

    /**
     * 启动刷新按钮的旋转动效
     */
    fun startRefreshAnimation() {
        val refreshButton = binding?.refreshButton ?: return
        runCatching {
            // The animator is created once and reused, so each start replays the spin from 0 to
            // 360 degrees.
            if (refreshAnimator == null) {
                refreshAnimator = ObjectAnimator.ofFloat(refreshButton, "rotation", 0f, 360f)
            }
            refreshAnimator?.apply {
                duration = 1000
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    /**
     * 订阅温度单位、城市及天气数据变化
     */
    fun initLiveData() {
        val liveDayTemperature = TemperatureHelper.getUnitLiveData(SettingKey.TEMPERATURE)
        // A unit change reformats only the current temperature here.
        liveDayTemperature.observe(this) {
            updateTemperatureText()
        }

        viewModel?.cityLiveData?.observe(this) { city: City? ->
            if (city != null && this.city == null) {
                this.city = city
                binding?.cityNameView?.text = formatCityName(city)
            }
        }

        viewModel?.forecastLiveData?.observe(this) { it ->
            if (it != null) {
                lastRefreshTime = System.currentTimeMillis()
                forecast = it
                refreshForecastDetails()
                forecastCardHolder?.bindForecast(it, city)
                dailyCard?.bindForecast(it)
                // The hourly chart is bound one second later through its container, while the
                // other cards bind at once.
                hourlyView?.binding?.chartContainer?.postDelayed({
                    hourlyView?.bindForecast(it)
                }, 1000)
                indexCard?.bindForecast(it)
                sunCardHolder?.bindForecast(it)
                windCard?.bindForecast(it)
                conditionsCard?.bindForecast(it)
                airQualityCard?.bindForecast(it)
                updateWeatherIcon(city, it)
                bindAirQuality(it)
                updateBackground()
            }
            binding?.swipeRefresh?.isRefreshing = false
            binding?.refreshButton?.let { button ->
                button.postDelayed({
                    // Delayed 2 s so a quick response still shows a visible spin.
                    this.stopRefreshAnimation()
                }, 2000)
            }
        }
    }

    /**
     * 绑定温度单位切换弹窗中的摄氏度/华氏度点击
     */
    fun bindPopupViews(
        rootView: View,
        popup: PopupCard
    ) {
        val celsiusOption = rootView.findViewById<View>(
            R.id.celsius
        )
        // Each choice stores the unit through TemperatureHelper.setUnit, then closes the popup.
        celsiusOption!!.singleClick {
            TemperatureHelper.setUnit(
                UnitInfo("℃", 17)
            )
            this@WeatherDetailActivity.onUnitChanged()
            popup.dismiss()
        }
        val fahrenheitOption = rootView.findViewById<View>(
            R.id.fahrenheit
        )
        fahrenheitOption!!.singleClick {
            TemperatureHelper.setUnit(
                UnitInfo("℉", 18)
            )
            this@WeatherDetailActivity.onUnitChanged()
            popup.dismiss()
        }
    }

    fun onPageReady() {}

    fun onUnitChanged() {}

    /**
     * 注册下拉刷新监听并触发数据请求
     */
    fun setupSwipeRefresh() {
        // Pull-to-refresh follows the same location or city rule; the observer clears the spinner
        // when a result arrives.
        binding?.swipeRefresh?.setOnRefreshListener {
            requestWeatherData()
        }
    }

}
