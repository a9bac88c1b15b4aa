package renvavik;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evlenia.ActivityDelegate;

public final class PresenterActivity extends Activity {

    @Nullable
    public ActivityDelegate presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getPresenter().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        getPresenter().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        getPresenter().onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        getPresenter().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        getPresenter().onStop();
    }

    @MainThread
    @NonNull
    public final ActivityDelegate getPresenter() {
        if (presenter == null) {
            presenter = new ActivityDelegate(this);
        }

        return presenter;
    }

    @Override
    public void onBackPressed() {
        getPresenter().onBackPressed();
    }
}
