/*
 * Shows a dialog fragment only while its host fragment or activity is still alive, and commits the
 * show transaction so it can run even after the host's state is saved. Every entry point ends in
 * the overridden show, which returns quietly when the manager is destroyed and prints and swallows
 * any exception.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseDialogFragment extends DialogFragment {


    public interface DismissListener {
        void onDismiss();
    }


    /**
     * Stored by setDismissListener; nothing in this class reads it.
     */
    public DismissListener listener;

    public void setDismissListener(DismissListener l) {
        this.listener = l;
    }


    /**
     * Hosts the dialog in the fragment's child manager, so its lifetime follows that fragment
     * rather than the activity.
     */
    public void showFromFragment(@Nullable Fragment fragment) {
        if (fragment != null && NetworkUtils.isFragmentActivityAlive(fragment)) {
            show(fragment.getChildFragmentManager(), "");
        }
    }


    public void showFromActivity(@Nullable FragmentActivity activity) {
        if (activity != null && NetworkUtils.isActivityAlive(activity)) {
            show(activity.getSupportFragmentManager(), "");
        }
    }


    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            if (manager.isDestroyed()) return;


            // Both transactions are queued on the same manager and run in order, so the remove
            // takes effect before the new add.
            manager.beginTransaction().remove(this).commit();
            FragmentTransaction tx = manager.beginTransaction();
            tx.add(this, tag);
            // Unlike show's usual commit, this does not throw when the host has already saved its
            // state.
            tx.commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void showIn(@NonNull FragmentManager manager) {
        show(manager, "");
    }
}
