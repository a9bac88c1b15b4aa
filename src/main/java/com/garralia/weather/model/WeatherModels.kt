package com.garralia.weather.model

import java.util.Date

/**
 * A forecast as it is cached: each part arrives with the request type that names it, and
 * lastDate is the time of the last response merged in.
 */
data class ResponseWeatherForecast(
    val daily: WeatherForecast? = null,
    val hourly: List<TwelveHoursWeather>? = null,
    val current: List<CurrentWeatherInfo>? = null,
    val alert: List<AlertWeather>? = null,
    val airAndPollen: List<AirAndPollen>? = null,
    val extra: ExtraInfo? = null,
    val lastDate: Date? = null,
    val countryAlerts: List<CountryAlert>? = null,
    val index: Index? = null
) {
    /** A cache entry without a response time, or without any part, is not used. */
    fun isNotValid(): Boolean = lastDate == null ||
        (daily == null && hourly == null && current == null && alert == null && countryAlerts == null && index == null)
}

class ResponseWeather(val data: ResponseWeatherForecast? = null) : BaseResponse(null, null, null)

/** The weather for the caller's IP address and the city found for it. */
data class WeatherInfo(
    val weatherInfo: ResponseWeatherForecast? = null,
    val locationInfo: City? = null
)

class ResponseIPWeather(val data: WeatherInfo? = null) : BaseResponse(null, null, null)

data class WeatherForecast(val dailyForecasts: List<DailyForecast>? = null)

data class DailyForecast(
    val date: String? = null,
    val epochDate: Long? = null,
    val sun: SunInfo? = null,
    val temperature: TemperatureInfo? = null,
    val realFeelTemperature: TemperatureInfo? = null,
    val airAndPollen: List<AirAndPollen>? = null,
    val day: DayInfo? = null,
    val night: DayInfo? = null
)

data class DayInfo(
    val icon: Int? = null,
    val iconPhrase: String? = null,
    val wind: WindInfo? = null,
    val rain: TemperatureValue? = null,
    val precipitationProbability: Int? = null
)

data class TemperatureInfo(val minimum: TemperatureValue? = null, val maximum: TemperatureValue? = null)

/** A value in metric and in imperial units. */
data class Temperature(val metric: TemperatureValue? = null, val imperial: TemperatureValue? = null)

data class TwelveHoursWeather(
    val dateTime: String? = null,
    val epochDateTime: Long? = null,
    val weatherIcon: Int? = null,
    val iconPhrase: String? = null,
    val temperature: TemperatureValue? = null,
    val realFeelTemperature: TemperatureValue? = null,
    val wind: WindInfo? = null,
    val uvIndexText: String? = null,
    val relativeHumidity: Int? = null,
    val precipitationProbability: Int? = null
)

data class CurrentWeatherInfo(
    val epochTime: Long? = null,
    val weatherText: String? = null,
    val weatherIcon: Int? = null,
    val temperature: Temperature? = null,
    val realFeelTemperature: Temperature? = null,
    val dewPoint: Temperature? = null,
    val visibility: Temperature? = null,
    val pressure: Temperature? = null,
    val relativeHumidity: Int? = null,
    val uvIndex: Int? = null,
    val uvIndexText: String? = null,
    val cloudCover: Int? = null,
    val wind: WindInfoCurrent? = null
)

data class WindInfo(val speed: TemperatureValue? = null, val direction: String? = null)

data class WindInfoCurrent(val speed: Temperature? = null, val direction: String? = null)

/** Sunrise and sunset; the epoch values are in seconds. */
data class SunInfo(
    val rise: String? = null,
    val set: String? = null,
    val epochRise: Long? = null,
    val epochSet: Long? = null
)

data class ExtraInfo(val sun: SunInfo? = null)

/** An air-quality or pollen reading: UVIndex, AirQuality, Grass... */
data class AirAndPollen(val name: String? = null, val value: Double? = null, val category: String? = null)

/** A daily weather alarm (the DAILY_ALARMS type). */
data class AlertWeather(val type: String? = null, val value: TemperatureValue? = null)

/** A severe-weather alert issued for the country (the COUNTRY_ALERT type). */
data class CountryAlert(
    val alertId: Long? = null,
    val description: Description? = null,
    val color: Color? = null,
    val area: List<Area>? = null
)

data class Area(
    val name: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val summary: String? = null
)

data class Description(val localized: String? = null)

data class Color(val name: String? = null)

/** The weather index (the WEATHER_INDEX type): the items of each of the six categories. */
data class Index(
    val health: List<IndexItem>? = null,
    val outdoorActivities: List<IndexItem>? = null,
    val travelCommute: List<IndexItem>? = null,
    val homeGarden: List<IndexItem>? = null,
    val allergies: List<IndexItem>? = null,
    val pests: List<IndexItem>? = null
)

data class IndexItem(
    val id: Int? = null,
    val name: String? = null,
    val category: String? = null,
    val text: String? = null,
    val value: Double? = null
)
