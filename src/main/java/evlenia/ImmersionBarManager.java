/*
 * Keeps one invisible helper fragment per host so that an ImmersionBar can be obtained for an
 * Activity, Dialog, androidx Fragment or platform Fragment. The host type decides whether the
 * androidx or the platform fragment manager is used. Each getter builds a tag from the host's
 * class name, adding the host's identity hash for non-targeted calls. It then asks
 * findOrCreateSupportFragment or findOrCreatePlatformFragment for the helper, and the remove
 * methods build the same tag but take the destroy path. Because commits are asynchronous, four
 * maps hold fragments between commit and lookup by tag. Main-looper messages, handled in
 * handleMessage, drop each map entry on a later turn.
 */
package evlenia;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ImmersionBarManager implements Handler.Callback {

    /**
     * Message codes. Each one selects which of the four maps handleMessage clears, and msg.obj
     * carries the manager or tag used as the key.
     */
    public static final int MSG_REMOVE_PLATFORM_FRAGMENT = 1;
    public static final int MSG_REMOVE_SUPPORT_FRAGMENT = 2;
    public static final int MSG_REMOVE_PLATFORM_TAG = 3;
    public static final int MSG_REMOVE_SUPPORT_TAG = 4;
    /**
     * Start of every helper tag. The host class name follows it, and for non-targeted calls so do
     * the identity hash and hiddenTagSuffix.
     */
    public final String fragmentTagPrefix = com.gyf.immersionbar.ImmersionBar.class.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Appended only to per-instance tags. The creation sweep removes any existing helper whose tag
     * contains it.
     */
    public final String hiddenTagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Helpers just added to a platform manager, keyed by that manager. A second lookup made before
     * the commit runs reuses the helper instead of adding another.
     */
    public final Map<FragmentManager, ImmersionBarFragment> platformFragmentsByManager = new HashMap<>();
    /**
     * Same pending-helper cache, for androidx managers.
     */
    public final Map<androidx.fragment.app.FragmentManager, ImmersionFragment> supportFragmentsByManager = new HashMap<>();
    /**
     * Tags whose platform helper already has a removal queued, so repeated remove calls queue only
     * one removal.
     */
    public final Map<String, ImmersionBarFragment> platformFragmentsByTag = new HashMap<>();
    /**
     * Same removal guard, for androidx helpers.
     */
    public final Map<String, ImmersionFragment> supportFragmentsByTag = new HashMap<>();
    /**
     * Bound to the main looper with this object as the callback, so the map cleanup in
     * handleMessage always runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    /**
     * Throws NullPointerException carrying the given message when obj is null; otherwise it does
     * nothing.
     */
    public static <T> void checkNotNull(@Nullable T obj, @NonNull String message) {
        Objects.requireNonNull(obj, message);
    }

    /**
     * The holder class is initialized on the first call, so the instance is created lazily, and
     * JVM class initialization ensures it is created only once.
     */
    public static ImmersionBarManager getInstance() {
        return ImmersionBarManager.SingletonHolder.get();
    }

    /**
     * Returns true for the four known codes after removing msg.obj from the matching map. Any
     * other code returns false, so the Handler's own handling runs.
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case MSG_REMOVE_PLATFORM_FRAGMENT:
                FragmentManager platformKey = (FragmentManager) msg.obj;
                platformFragmentsByManager.remove(platformKey);
                break;
            case MSG_REMOVE_SUPPORT_FRAGMENT:
                androidx.fragment.app.FragmentManager supportKey = (androidx.fragment.app.FragmentManager) msg.obj;
                supportFragmentsByManager.remove(supportKey);
                break;
            case MSG_REMOVE_PLATFORM_TAG:
                String platformTag = (String) msg.obj;
                platformFragmentsByTag.remove(platformTag);
                break;
            case MSG_REMOVE_SUPPORT_TAG:
                String supportTag = (String) msg.obj;
                supportFragmentsByTag.remove(supportTag);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * FragmentActivity hosts use the androidx manager and immersionBarWithDlg; other activities
     * use the platform manager. With targeted true, all dialogs of one class share a helper.
     * Otherwise two instances with identity hashes A and B get separate tags ending in A plus the
     * suffix and B plus the suffix.
     */
    public com.gyf.immersionbar.ImmersionBar getImmersionBarForDialog(Activity activity, Dialog dialog, boolean targeted) {
        ImmersionBarManager.checkNotNull(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImmersionBarManager.checkNotNull(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String tagPrefix = fragmentTagPrefix + dialog.getClass().getName();
        String tag = targeted ? tagPrefix : tagPrefix + System.identityHashCode(dialog) + hiddenTagSuffix;
        if (activity instanceof FragmentActivity) {
            return getSupportFragment(((FragmentActivity) activity).getSupportFragmentManager(), tag).immersionBarWithDlg(activity, dialog);
        }
        return getPlatformFragment(activity.getFragmentManager(), tag).immersionBar(activity, dialog);
    }

    /**
     * The helper goes into the fragment's child manager, so it lives inside that fragment. The
     * fragment must already be attached to an activity, and a DialogFragment must already have its
     * dialog.
     */
    public com.gyf.immersionbar.ImmersionBar getImmersionBarForFragment(Fragment fragment, boolean targeted) {
        ImmersionBarManager.checkNotNull(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImmersionBarManager.checkNotNull(fragment.getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (fragment instanceof DialogFragment) {
            ImmersionBarManager.checkNotNull(((DialogFragment) fragment).getDialog(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String tagPrefix = fragmentTagPrefix + fragment.getClass().getName();
        String tag = targeted ? tagPrefix : tagPrefix + System.identityHashCode(fragment) + hiddenTagSuffix;
        return getSupportFragment(fragment.getChildFragmentManager(), tag).immersionBar(fragment);
    }

    /**
     * Takes only the destroy path, so it removes an existing helper under the matching tag and
     * never creates one; a null fragment is ignored.
     */
    @RequiresApi(api = 17)
    public void removeNativeFragment(android.app.Fragment fragment, boolean targeted) {
        if (fragment == null) {
            return;
        }
        String tagPrefix = fragmentTagPrefix + fragment.getClass().getName();
        String tag = targeted ? tagPrefix : tagPrefix + System.identityHashCode(fragment) + hiddenTagSuffix;
        findOrCreatePlatformFragment(fragment.getChildFragmentManager(), tag, true);
    }

    /**
     * Uses the same tag rules as the dialog variant, keyed on the activity's class and identity.
     */
    public com.gyf.immersionbar.ImmersionBar getImmersionBarForActivity(Activity activity, boolean targeted) {
        ImmersionBarManager.checkNotNull(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String tagPrefix = fragmentTagPrefix + activity.getClass().getName();
        String tag = targeted ? tagPrefix : tagPrefix + System.identityHashCode(activity) + hiddenTagSuffix;
        if (activity instanceof FragmentActivity) {
            return getSupportFragment(((FragmentActivity) activity).getSupportFragmentManager(), tag).immersionBar(activity);
        }
        return getPlatformFragment(activity.getFragmentManager(), tag).immersionBar(activity);
    }

    /**
     * Requires API 17 because platform Fragment.getChildFragmentManager first appeared there.
     * Otherwise it mirrors the androidx fragment variant, using the platform manager.
     */
    @RequiresApi(api = 17)
    public com.gyf.immersionbar.ImmersionBar getImmersionBarForNativeFragment(android.app.Fragment fragment, boolean targeted) {
        ImmersionBarManager.checkNotNull(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImmersionBarManager.checkNotNull(fragment.getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (fragment instanceof android.app.DialogFragment) {
            ImmersionBarManager.checkNotNull(((android.app.DialogFragment) fragment).getDialog(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String tagPrefix = fragmentTagPrefix + fragment.getClass().getName();
        String tag = targeted ? tagPrefix : tagPrefix + System.identityHashCode(fragment) + hiddenTagSuffix;
        return getPlatformFragment(fragment.getChildFragmentManager(), tag).immersionBar(fragment);
    }

    /**
     * Looks for the helper first by tag in the manager, then in the pending map for that manager.
     * On the create path, a miss adds a new helper and queues the clearing of its pending entry.
     * On the destroy path, it removes the helper it found and returns null, or returns null at
     * once if none exists.
     */
    public final ImmersionBarFragment findOrCreatePlatformFragment(FragmentManager manager, String tag, boolean fromDestroy) {
        ImmersionBarFragment fragment = (ImmersionBarFragment) manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = platformFragmentsByManager.get(manager);
            if (fragment == null) {
                if (fromDestroy) {
                    return null;
                }
                // The platform FragmentManager.getFragments method exists only from API 26, so
                // older devices skip the stale-helper sweep.
                if (Build.VERSION.SDK_INT >= 26) {
                    // Drop stale helper fragments left without a tag or with a per-instance tag
                    List<android.app.Fragment> fragments = manager.getFragments();
                    for (android.app.Fragment existing : fragments) {
                        if ((existing instanceof ImmersionBarFragment)) {
                            String existingTag = existing.getTag();
                            if (existingTag == null) {
                                manager.beginTransaction().remove(existing).commitAllowingStateLoss();
                            } else if (existingTag.contains(hiddenTagSuffix)) {
                                manager.beginTransaction().remove(existing).commitAllowingStateLoss();
                            }
                        }
                    }
                }
                fragment = new ImmersionBarFragment();
                platformFragmentsByManager.put(manager, fragment);
                // commitAllowingStateLoss lets the add go ahead even after the host's state was
                // saved. It runs asynchronously, which is why the map entry above is needed.
                manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
                // Posted after the commit, so the pending entry is dropped on a later main-loop
                // turn.
                handler.obtainMessage(MSG_REMOVE_PLATFORM_FRAGMENT, manager).sendToTarget();
            }
        }
        // The tag map makes removal idempotent until its own cleanup message runs: a second call
        // with the same tag finds the entry and skips a further remove transaction.
        if (fromDestroy) {
            ImmersionBarFragment platformFragment = platformFragmentsByTag.get(tag);
            if (platformFragment == null) {
                platformFragmentsByTag.put(tag, fragment);
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                handler.obtainMessage(MSG_REMOVE_PLATFORM_TAG, tag).sendToTarget();
            }
            return null;
        }
        return fragment;
    }

    /**
     * Never returns null, because the create path ends with either a found helper or a new one.
     */
    public final ImmersionBarFragment getPlatformFragment(FragmentManager fragmentManager, String str) {
        return findOrCreatePlatformFragment(fragmentManager, str, false);
    }

    /**
     * Builds the same tag and makes the same manager choice as getImmersionBarForDialog, so it
     * reaches the helper that call created; a null activity or dialog is ignored.
     */
    public void removeDialog(Activity activity, Dialog dialog, boolean targeted) {
        if (activity == null || dialog == null) {
            return;
        }
        String tagPrefix = fragmentTagPrefix + dialog.getClass().getName();
        String tag = targeted ? tagPrefix : tagPrefix + System.identityHashCode(dialog) + hiddenTagSuffix;
        if (activity instanceof FragmentActivity) {
            findOrCreateSupportFragment(((FragmentActivity) activity).getSupportFragmentManager(), tag, true);
        } else {
            findOrCreatePlatformFragment(activity.getFragmentManager(), tag, true);
        }
    }

    /**
     * Mirrors the tag of getImmersionBarForFragment on the child manager, taking the destroy path
     * only.
     */
    public void removeSupportFragment(Fragment fragment, boolean targeted) {
        if (fragment == null) {
            return;
        }
        String tagPrefix = fragmentTagPrefix + fragment.getClass().getName();
        String tag = targeted ? tagPrefix : tagPrefix + System.identityHashCode(fragment) + hiddenTagSuffix;
        findOrCreateSupportFragment(fragment.getChildFragmentManager(), tag, true);
    }

    /**
     * androidx counterpart of findOrCreatePlatformFragment. The androidx getFragments method has
     * no API gate, so the stale-helper sweep runs on every create-path miss.
     */
    public final ImmersionFragment findOrCreateSupportFragment(androidx.fragment.app.FragmentManager manager, String tag, boolean fromDestroy) {
        ImmersionFragment fragment = (ImmersionFragment) manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = supportFragmentsByManager.get(manager);
            if (fragment == null) {
                if (fromDestroy) {
                    return null;
                }
                List<Fragment> fragments = manager.getFragments();
                for (Fragment existing : fragments) {
                    if ((existing instanceof ImmersionFragment)) {
                        String existingTag = existing.getTag();
                        if (existingTag == null) {
                            manager.beginTransaction().remove(existing).commitAllowingStateLoss();
                        } else if (existingTag.contains(hiddenTagSuffix)) {
                            manager.beginTransaction().remove(existing).commitAllowingStateLoss();
                        }
                    }
                }
                fragment = new ImmersionFragment();
                supportFragmentsByManager.put(manager, fragment);
                manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
                handler.obtainMessage(MSG_REMOVE_SUPPORT_FRAGMENT, manager).sendToTarget();
            }
        }
        if (fromDestroy) {
            ImmersionFragment supportFragment = supportFragmentsByTag.get(tag);
            if (supportFragment == null) {
                supportFragmentsByTag.put(tag, fragment);
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                handler.obtainMessage(MSG_REMOVE_SUPPORT_TAG, tag).sendToTarget();
            }
            return null;
        }
        return fragment;
    }

    /**
     * Never returns null, for the same reason as getPlatformFragment.
     */
    public final ImmersionFragment getSupportFragment(androidx.fragment.app.FragmentManager fragmentManager, String str) {
        return findOrCreateSupportFragment(fragmentManager, str, false);
    }

    public static class SingletonHolder {

        public static final ImmersionBarManager instance = new ImmersionBarManager();

        public static ImmersionBarManager get() {
            return ImmersionBarManager.SingletonHolder.instance;
        }
    }
}
