package evlenia;

import android.os.Bundle;

/** A handler of a screen's returned result, picked by its request code (ResultDispatcher). */
public interface NavigationCallback {
    int getRequestCode();

    boolean onResult(int requestCode, Bundle bundle);

    boolean tryGoBack();
}
