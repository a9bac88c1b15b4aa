/*
 * Captures the generic List<? extends City> type so Gson can parse a city list.
 */
package evlenia;

import com.garralia.weather.model.City;

import java.util.List;

public final class CityManager$CityListType extends TypeToken<List<? extends City>> {
}
