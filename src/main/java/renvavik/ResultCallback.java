/*
 * Reduces the ad manager's callbacks to one Boolean callback: onTitle reports true and onError
 * reports false, each after the base class handling has run.
 */
package renvavik;

import evlenia.ForecastCallbacks;
import kotlin.jvm.functions.Function1;
import evlenia.Nullable;
import kotlin.Unit;

public final class ResultCallback extends ForecastCallbacks {
    public final Function1<Boolean, Unit> callback;

    @Override
    public void onTitle(@Nullable String title) {
        super.onTitle(title);
        callback.invoke(Boolean.TRUE);
    }

    @Override
    public void onError() {
        super.onError();
        callback.invoke(Boolean.FALSE);
    }

    public ResultCallback(Function1<? super Boolean, Unit> callback) {
        super();
        this.callback = (Function1<Boolean, Unit>) callback;
    }
}
