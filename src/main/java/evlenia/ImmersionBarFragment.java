/*
 * Fragment that owns one ImmersionHelper, created lazily by the first immersionBar call, and
 * forwards activity-created, configuration, resume and destroy-view events to it. Events that
 * arrive before any immersionBar call are dropped because the helper is still null. onDestroyView
 * destroys the helper and clears the field, so a later immersionBar call builds a fresh one.
 */
package evlenia;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

public final class ImmersionBarFragment extends Fragment {
    public ImmersionHelper helper;

    public final com.gyf.immersionbar.ImmersionBar immersionBar(Activity activity, Dialog dialog) {
        // Once a helper exists, the arguments are ignored and both overloads return the existing
        // helper's bar.
        if (this.helper == null) {
            this.helper = new ImmersionHelper(activity, dialog);
        }
        return this.helper.get();
    }

    public final com.gyf.immersionbar.ImmersionBar immersionBar(Object obj) {
        if (this.helper == null) {
            this.helper = new ImmersionHelper(obj);
        }
        return this.helper.get();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        ImmersionHelper immersionHelper = this.helper;
        if (immersionHelper != null) {
            immersionHelper.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        ImmersionHelper immersionHelper = this.helper;
        if (immersionHelper != null) {
            immersionHelper.onConfigurationChanged(configuration);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ImmersionHelper immersionHelper = this.helper;
        if (immersionHelper != null) {
            immersionHelper.onDestroy();
            // Clearing the field stops later events from reaching a destroyed helper.
            this.helper = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersionHelper immersionHelper = this.helper;
        if (immersionHelper != null) {
            immersionHelper.onResume();
        }
    }
}
