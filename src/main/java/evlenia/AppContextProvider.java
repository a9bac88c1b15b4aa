package evlenia;

import android.content.Context;

public final class AppContextProvider implements Marker4 {
    public AppContextProvider(@brorto Context context) {
    }
}
