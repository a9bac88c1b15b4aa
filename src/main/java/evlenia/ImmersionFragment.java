/*
 * Fragment that owns at most one ImmersionHelper. The helper is created lazily by the first
 * immersionBar or immersionBarWithDlg call. The fragment then forwards its activity-created,
 * configuration, resume and view-destroy events to that helper.
 */
package evlenia;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class ImmersionFragment extends Fragment {
    public ImmersionHelper immersionHelper;

    /**
     * Once a helper exists, its constructor arguments are fixed. A later call with another flag,
     * or with another activity and dialog, gets the same helper's bar.
     */
    public com.gyf.immersionbar.ImmersionBar immersionBar(Object useWindowFlag) {
        if (immersionHelper == null) {
            immersionHelper = new ImmersionHelper(useWindowFlag);
        }
        return immersionHelper.get();
    }

    public com.gyf.immersionbar.ImmersionBar immersionBarWithDlg(Activity activity, Dialog dialog) {
        if (immersionHelper == null) {
            immersionHelper = new ImmersionHelper(activity, dialog);
        }
        return immersionHelper.get();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every lifecycle hook checks for null, because until one of the two factory methods has
        // run there is no helper to notify.
        if (immersionHelper != null) {
            immersionHelper.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (immersionHelper != null) {
            immersionHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (immersionHelper != null) {
            immersionHelper.onDestroy();
            // Dropping the reference after onDestroy means the next factory call builds a fresh
            // helper with the arguments given then.
            immersionHelper = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (immersionHelper != null) {
            immersionHelper.onResume();
        }
    }
}
