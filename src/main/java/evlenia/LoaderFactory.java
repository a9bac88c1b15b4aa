/*
 * Factory that builds a FocusController from a handler, context, model and callback, passing each
 * argument through unchanged.
 */
package evlenia;

import android.content.Context;
import android.os.Handler;

public class LoaderFactory {

    public FocusController createLoader(Handler handler, Context context, ItemModel adModel, FloatCallback listener) {

        return new FocusController(handler, context, adModel, listener);
    }
}
