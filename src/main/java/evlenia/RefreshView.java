/*
 * Wraps the given view in RefreshLayoutBase behaviour and tags it with ViewMarker.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public class RefreshView extends RefreshLayoutBase implements ViewMarker {

    public RefreshView(View view) {
        super(view);
    }
}
