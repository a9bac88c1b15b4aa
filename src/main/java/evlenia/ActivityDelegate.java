package evlenia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The lifecycle of a hosting screen, handed on to the code that draws it (PromoScreen).
 */
public interface ActivityDelegate {
    void onCreate(@Nullable Bundle savedInstanceState, Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onNewIntent(Intent intent, Activity activity);

    void onStop(Activity activity);

    void onSaveInstanceState(@NonNull Bundle outState, Activity activity);

    void onRestoreInstanceState(@NonNull Bundle savedInstanceState, Activity activity);

    void onRestart(Activity activity);

    void onDestroy(Activity activity);

    // The back key does nothing unless the delegate handles it.
    default void onBackPressed(Activity activity) {
    }
}
