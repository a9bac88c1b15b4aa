package evlenia;

import android.view.View;

/**
 * @param <T> the type of the view, extending {@link View}
 */
public interface ViewListener<T extends View> {
    void onViewReady(T view);

    void onViewRecycled(T view);
}
