/*
 * Holds nothing; the constructor accepts a nullable Context and discards it.
 */
package evlenia;

import android.content.Context;
import org.jetbrains.annotations.Nullable;

public final class AppContextProvider implements Marker4 {
    public AppContextProvider(@Nullable Context context) {
    }
}
