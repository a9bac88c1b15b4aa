/*
 * Static helpers that pass a content description or tooltip text straight to a SupportMenuItem
 * setter and return the MenuItem that setter gives back, so calls can be chained.
 */
package evlenia;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemDescriptions {
    /**
     * Forwards the description unchanged; null is passed through as given.
     */
    @NonNull
    public static MenuItem applyContentDescription(SupportMenuItem item, @Nullable CharSequence contentDescription) {
        return item.setContentDescription(contentDescription);
    }

    /**
     * Forwards the tooltip text unchanged, with the same chaining result.
     */
    @NonNull
    public static MenuItem applyTooltipText(SupportMenuItem item, @Nullable CharSequence tooltipText) {
        return item.setTooltipText(tooltipText);
    }
}
