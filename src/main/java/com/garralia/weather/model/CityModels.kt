package com.garralia.weather.model

/**
 * A city as the weather server names it. isLocation marks the city found by locating the user.
 */
data class City(
    val key: String? = null,
    val localizedName: String? = null,
    val country: Country? = null,
    var isLocation: Boolean = false
)

data class Country(val localizedName: String? = null)

/** The saved cities, the located one first (CityManager keeps at most 10). */
data class SavedCity(val data: MutableList<City>? = null)

/** One city's weather as the home cards and the widgets show it. */
data class CityInfo(
    val city: City? = null,
    val current: CurrentWeatherInfo? = null,
    val dailyForecast: DailyForecast? = null,
    val currentHourly: TwelveHoursWeather? = null,
    val countryAlert: List<CountryAlert>? = null,
    val airAndPollen: List<AirAndPollen>? = null,
    val sun: SunInfo? = null
)

class ResponseCitySearch(val data: List<City>? = null, var keyword: String? = null) :
    BaseResponse(null, null, null)
