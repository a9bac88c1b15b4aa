/*
 * Drives a storage-access request through activity-result launchers chosen by Android version,
 * then reports the outcome to listeners. registerLaunchers must run on the activity first, since
 * each launch is skipped while its launcher field is null; requestAccess then records the listener
 * and starts the first step. On S and later it opens the all-files settings screen and starts
 * GuideActivity at once; on R it goes through the settings screen when needed and then a
 * document-tree picker; below R it asks for runtime permissions. All state is static and shared
 * process-wide.
 */
package evlenia;

import com.peltalio.browser.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import renvavik.GuideActivity;
import renvavik.PinnableWidgetProvider;

public class StoragePermissionHelper {
    /**
     * Set by registerLaunchers and nulled by unregisterLaunchers; on S and later only treeLauncher
     * is set, on R treeLauncher and allFilesLauncher, and below R only permissionLauncher.
     */
    public static ActivityResultLauncher<String[]> permissionLauncher;
    public static ActivityResultLauncher<Intent> treeLauncher;
    public static ActivityResultLauncher<Intent> allFilesLauncher;

    // Callbacks notified once access has been granted or denied
    public static List<StorageListener> listeners = new ArrayList<StorageListener>();
    /**
     * Overwritten by every requestAccess call and read in onPermissionsResult to decide whether a
     * refusal opens the app settings screen.
     */
    public static boolean showToast = false;

    public interface StorageListener {
        void onAccessGranted();
        void onAccessDenied();
    }

    public static void requestAccess(AppCompatActivity activity, boolean m, StorageListener sl) {
        try {
            showToast = m;

            // The list is an ArrayList, so adding the same listener twice makes it receive every
            // outcome twice; entries stay until removeListener.
            if (listeners != null)
                listeners.add(sl);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The settings screen's result arrives in onAllFilesResult; GuideActivity is
                // started right away without waiting for it.
                launchAllFilesSettings(activity);
                openNextActivity(activity);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // When all-files access is already held the settings step is skipped; otherwise
                // its result reaches onTreeResult, which opens the picker only on success.
                if (hasAllFilesAccess(activity)) {
                    openTreeDocument(activity);
                } else {
                    launchAllFilesSettings(activity);
                    openNextActivity(activity);
                }
            } else {
                if (permissionLauncher != null) {
                    permissionLauncher.launch(new String[] {});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The static list outlives any activity, so a listener is held and notified until removed
     * here.
     */
    public static void removeListener(@NonNull StorageListener sl) {
        if (listeners != null)
            listeners.remove(sl);
    }

    public static boolean checkAccess(Context context) {
        return hasTreeAccess(context);
    }

    /**
     * On R both all-files access and a readable tree are required, matching the two-step flow; S
     * and later need only all-files access, older versions only the runtime permission check in
     * hasTreeAccess.
     */
    public static boolean checkAllFilesAccess(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return hasAllFilesAccess(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return hasAllFilesAccess(context) && hasTreeAccess(context);
        } else {
            return hasTreeAccess(context);
        }
    }

    public static boolean isAvailable() {
        return true;
    }

    /**
     * AndroidX only accepts registerForActivityResult before the activity is started, so this
     * belongs in onCreate; calling it again replaces the static launchers.
     */
    public static void registerLaunchers(AppCompatActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            treeLauncher = activity.registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> onAllFilesResult(activity, result));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            treeLauncher = activity.registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> onTreeResult(activity, result));

            allFilesLauncher = activity.registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // Access is re-read through checkAccess rather than taken from the
                            // returned intent; when the picker returned a URI and access holds,
                            // the read and write grant on that URI is persisted so it survives
                            // restarts, then listeners hear granted.
                            boolean allFiles = checkAccess(activity);
                            Intent data = result.getData();

                            if (data != null && allFiles) {
                                activity.getContentResolver().takePersistableUriPermission(data.getData(),
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                onTreeGranted();
                            } else {
                                // A returned intent without data while access already holds
                                // notifies nobody.
                                if (!allFiles)
                                    onDenied();
                            }
                        }
                    });
        } else {
            // RequestMultiplePermissions delivers a map from permission name to whether it was
            // granted.
            permissionLauncher =
                    activity.registerForActivityResult(
                            new ActivityResultContracts.RequestMultiplePermissions(),
                            map -> onPermissionsResult(activity, map));
        }
    }

    /**
     * The result object is ignored; the current all-files state decides the outcome, so it
     * reflects whatever the user chose on the settings screen.
     */
    public static void onAllFilesResult(AppCompatActivity activity, ActivityResult result) {
        if (hasAllFilesAccess(activity))
            notifyGranted();
        else
            notifyDenied();
    }

    /**
     * Success here chains to the tree picker, whose result is handled by the allFilesLauncher
     * callback.
     */
    public static void onTreeResult(AppCompatActivity activity, ActivityResult result) {
        if (hasAllFilesAccess(activity))
            openTreeDocument(activity);
        else
            notifyDenied();
    }

    public static boolean hasAllFilesAccess(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From R on, all-files access is the external storage manager state rather than a
            // runtime permission.
            return Environment.isExternalStorageManager();
        } else {
            int permissionCheck = ContextCompat.checkSelfPermission(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return permissionCheck == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static boolean hasTreeAccess(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return ContextCompat.checkSelfPermission(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        } else {
            // Any exception while resolving or reading the tree URI, including a null
            // DocumentFile, counts as no access.
            try {
                String tree = StringDecoder.decode(new byte[]{}, new byte[]{});

                return DocumentFile.fromTreeUri(context,
                        DocumentFile.fromTreeUri(context, Uri.parse(tree)).getUri()).canRead();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    @RequiresApi(api = 30)
    public static void launchAllFilesSettings(AppCompatActivity activity) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                + activity.getPackageName()));

        // Without a registered treeLauncher nothing is launched and no listener is told.
        if (treeLauncher != null)
            treeLauncher.launch(intent);
    }

    public static void openTreeDocument(Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The persistable and prefix grant flags let the picker's result be persisted by
        // takePersistableUriPermission in the allFilesLauncher callback.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);

        final Uri mainUri = Uri.parse(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        DocumentFile doc = DocumentFile.fromTreeUri(context, mainUri);

        // If no DocumentFile can be built from the URI, the picker is not opened and no listener
        // is notified.
        if (doc != null) {
            Uri uri = doc.getUri();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), uri);
            }

            if (allFilesLauncher != null) {
                try {
                    allFilesLauncher.launch(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void onPermissionsResult(AppCompatActivity activity, Map<String, Boolean> result) {
        // If either expected entry is missing from the map, the method returns without notifying
        // anyone.
        if (result.get(StringDecoder.decode(new byte[]{}, new byte[]{})) == null || result.get(StringDecoder.decode(new byte[]{}, new byte[]{})) == null)
            return;

        // Both entries must be true for a grant; any false entry goes to the denied path.
        if (result.get(StringDecoder.decode(new byte[]{}, new byte[]{})).equals(true) && result.get(StringDecoder.decode(new byte[]{}, new byte[]{})).equals(true))
            notifyGranted();
        else {
            // Permanently refused: send the user to the app's settings screen
            if (!shouldShowRationale(activity, new String[] {}) && showToast) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{},
                        new byte[]{}), activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);

                if (!activity.isFinishing())
                    Toast.makeText(activity, activity.getText(R.string.storage_permission_hint),
                            Toast.LENGTH_SHORT).show();
            }

            // Listeners hear denied whether or not the settings screen was opened.
            notifyDenied();
        }
    }

    /**
     * Returns false as soon as one permission would not show a rationale, so true means every
     * listed permission would.
     */
    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                return false;
        }

        return true;
    }

    public static void openNextActivity(Activity activity) {
        Intent intent = new Intent(activity, GuideActivity.class);
        activity.startActivity(intent);
    }

    public static void onTreeGranted() {
        notifyGranted();
    }

    public static void onDenied() {
        notifyDenied();
    }

    /**
     * Each launcher is unregistered and nulled, so later requests launch nothing until
     * registerLaunchers runs again.
     */
    public static void unregisterLaunchers() {
        if (permissionLauncher != null) {
            permissionLauncher.unregister();
            permissionLauncher = null;
        }

        if (treeLauncher != null) {
            treeLauncher.unregister();
            treeLauncher = null;
        }

        if (allFilesLauncher != null) {
            allFilesLauncher.unregister();
            allFilesLauncher = null;
        }
    }

    public static void notifyGranted() {
        // The widget provider is notified with the application context before any listener runs;
        // the denied path has no such step.
        PinnableWidgetProvider.notifyIfEnabled(AppEnvironment.getContext());

        // Listeners run in the order they were added, null entries are skipped, and none is
        // removed after being notified.
        for (StorageListener sl : listeners) {
            if (sl != null)
                sl.onAccessGranted();
        }
    }

    public static void notifyDenied() {
        for (StorageListener sl : listeners) {
            if (sl != null)
                sl.onAccessDenied();
        }
    }
}
