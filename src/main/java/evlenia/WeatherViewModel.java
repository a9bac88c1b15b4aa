/*
 * Holds the latest weather forecast in LiveData. loadForecast starts a ForecastFetchBlock in
 * viewModelScope, and its callback writes the result back through peekForecastLiveData.
 */
package evlenia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.garralia.weather.model.City;
import com.garralia.weather.model.ResponseWeatherForecast;

import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WeatherViewModel extends ViewModel {
    @NotNull
    public final MutableLiveData<ResponseWeatherForecast> forecastLiveData = new MutableLiveData<>();

    public final void loadForecast(@Nullable City city, @NotNull List<String> list) {
        String key;
        // A missing city or a null key ends the call at once, and no request is made.
        if (city == null || (key = city.getKey()) == null) {
            return;
        }
        // Work launched in viewModelScope is cancelled when the ViewModel is cleared.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new ForecastFetchBlock(key, list, this, null), 3, null);
    }

    @NotNull
    public final LiveData<ResponseWeatherForecast> getForecastLiveData() {
        return forecastLiveData;
    }

    /**
     * Gives the result callback write access to the mutable LiveData.
     */
    public static final MutableLiveData peekForecastLiveData(WeatherViewModel weatherViewModel) {
        return weatherViewModel.forecastLiveData;
    }
}
