/*
 * Adapts a ViewGroup's overlay to the ViewContainer interface by forwarding each drawable and view
 * add or remove call to the ViewGroupOverlay. The overlay is fetched once, in the constructor. API
 * 18 is required, the first level that has ViewGroup.getOverlay.
 */
package evlenia;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(18)
public class OverlayWrapper implements ViewContainer {
    /**
     * Views added to the overlay are drawn over the group, but they are not laid out as its
     * children.
     */
    public final ViewGroupOverlay overlay;

    public OverlayWrapper(@NonNull ViewGroup group) {
        overlay = group.getOverlay();
    }

    @Override
    public void add(@NonNull Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(@NonNull Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void add(@NonNull View view) {
        overlay.add(view);
    }

    @Override
    public void remove(@NonNull View view) {
        overlay.remove(view);
    }
}
