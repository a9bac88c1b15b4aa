/*
 * Implements the coroutine body launched by the weather view model: it starts one forecast request
 * and returns without suspending. The result comes back later through a ForecastResultCallback,
 * which receives the request's start time and the view model. The fields stay fixed for the life
 * of the block; create copies them into a new instance for each run. invoke calls create and then
 * invokeSuspend.
 */
package evlenia;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ForecastFetchBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String cityKey;
    /**
     * Stays 0 because the body never suspends; any other value means the block was resumed in a
     * state it cannot handle.
     */
    public int label;
    public final WeatherViewModel viewModel;
    public final List<String> weatherTypeList;

    public ForecastFetchBlock(String cityKey, List<String> weatherTypeList, WeatherViewModel weatherViewModel, Continuation<? super ForecastFetchBlock> continuation) {
        super(2, (Continuation) continuation);
        this.cityKey = cityKey;
        this.weatherTypeList = weatherTypeList;
        this.viewModel = weatherViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only the first resume is valid; a later resume throws instead of sending the request
        // twice.
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Rethrows if the incoming result holds a failure, so no request is sent after an error.
        ResultKt.throwOnFailure(result);
        // Captured before the call so the callback can report the elapsed time if the request
        // fails.
        long currentTimeMillis = System.currentTimeMillis();
        WeatherManager weatherManager = WeatherManager.INSTANCE;
        // Returns Unit at once; the forecast reaches the view model only when the callback runs.
        weatherManager.getWeather(this.cityKey, false, 1, this.weatherTypeList, new ForecastResultCallback(currentTimeMillis, this.viewModel));
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // Builds a new instance with the same city key, type list and view model, but with the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new ForecastFetchBlock(this.cityKey, this.weatherTypeList, this.viewModel, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invoke(@NotNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        return ((ForecastFetchBlock) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
