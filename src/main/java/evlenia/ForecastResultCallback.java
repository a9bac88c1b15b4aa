/*
 * Receives the result of a forecast request and publishes it to the view model's LiveData. Any
 * code other than 201 is logged together with the elapsed time.
 */
package evlenia;

import com.garralia.weather.model.ResponseWeatherForecast;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.Nullable;

public final class ForecastResultCallback extends Lambda implements Function2 {
    public final WeatherViewModel viewModel;
    public final long timeStart;

    @Override
    public Object invoke(Object code, Object forecast) {
        invoke((Integer) code, (ResponseWeatherForecast) forecast);
        return Unit.INSTANCE;
    }

    /**
     * The forecast is published even after a failed request, so observers may receive null.
     */
    public final void invoke(@Nullable Integer code, @Nullable ResponseWeatherForecast responseWeatherForecast) {
        // A null code also counts as a failure. For a start time of 1000 and a current time of
        // 1450, the logged duration is 450 ms and the code text is its string form, or "null".
        if (code == null || code.intValue() != 201) {
            Analytics4.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null, System.currentTimeMillis() - this.timeStart, null, null, String.valueOf(code), null, null, null);
        }
        // setValue may only be called on the main thread, so other threads post the value instead,
        // and it is delivered later.
        if (CommonExtKt.isMainThread()) {
            WeatherViewModel.peekForecastLiveData(this.viewModel).setValue(responseWeatherForecast);
        } else {
            WeatherViewModel.peekForecastLiveData(this.viewModel).postValue(responseWeatherForecast);
        }
    }

    public ForecastResultCallback(long timeStart, WeatherViewModel viewModel) {
        super(2);
        this.timeStart = timeStart;
        this.viewModel = viewModel;
    }
}
