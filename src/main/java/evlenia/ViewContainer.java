/*
 * Contract for a DrawableListener that can also add and remove views.
 */
package evlenia;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewContainer extends DrawableListener {

    void add(@NonNull View view);

    void remove(@NonNull View view);

}
