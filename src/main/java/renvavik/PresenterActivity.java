/*
 * Forwards each lifecycle callback and back press to an ActivityDelegate, which getPresenter
 * creates lazily as a PromoScreen. Each override calls super first and then hands this activity to
 * the delegate.
 */
package renvavik;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evlenia.ActivityDelegate;
import evlenia.PromoScreen;

public final class PresenterActivity extends Activity {

    /**
     * Public and nullable, so it can be assigned before onCreate to replace the default
     * PromoScreen.
     */
    @Nullable
    public ActivityDelegate presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getPresenter().onCreate(savedInstanceState, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getPresenter().onDestroy(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        getPresenter().onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        getPresenter().onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        getPresenter().onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        getPresenter().onStop(this);
    }

    @MainThread
    @NonNull
    public final ActivityDelegate getPresenter() {
        // Not synchronized; this lazy creation relies on the MainThread annotation and runs only
        // from main-thread callbacks.
        if (presenter == null) {
            presenter = new PromoScreen();
        }

        return presenter;
    }

    /**
     * super is not called, so the activity closes on back only if the delegate finishes it.
     */
    @Override
    public void onBackPressed() {
        getPresenter().onBackPressed(this);
    }
}
