/*
 * Decides whether to ask the system for a role through RoleManager and, if so, starts the request
 * activity. requestRole calls canRequestRole, which calls shouldRequestRole and then resolves the
 * shared roleIntent through resolve. A request goes out only on API 29 or later, when the role is
 * available but not held, and when another package's activity handles roleIntent.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.TransactionTooLargeException;

import com.peltalio.browser.PowerApplication;

public class InstallRoleHelper {
    public static final Intent roleIntent =
            new Intent()
                    .setAction(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), "", null));
    /**
     * Request code passed to startActivityForResult; the outcome comes back to the activity's
     * onActivityResult with this value.
     */
    public static final int requestCode = 1001;

    @SuppressLint("NewApi") // RoleManager is only used on API 29+.
    public static boolean shouldRequestRole(Activity activity) {
        // RoleManager exists only from API 29, so older devices always get false.
        if (Build.VERSION.SDK_INT < 29) {
            return false;
        }

        RoleManager roleManager = (RoleManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (roleManager == null) {
            return false;
        }

        boolean roleAvailable = roleManager.isRoleAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean roleHeld = roleManager.isRoleHeld(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return roleAvailable && !roleHeld;
    }

    @SuppressLint({"WrongConstant", "NewApi"})
    public static boolean requestRole(Activity mActivity) {
        if (!canRequestRole(mActivity)) {
            return false;
        }
        RoleManager roleManager = (RoleManager) mActivity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // roleManager is not null-checked here because canRequestRole has just had
        // shouldRequestRole check it on the same activity.
        Intent intent = roleManager.createRequestRoleIntent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mActivity.startActivityForResult(intent, requestCode);
        return true;
    }

    public static boolean canRequestRole(Activity mActivity) {
        if (!shouldRequestRole(mActivity)) {
            return false;
        }

        ResolveInfo handler = resolveBrowserIntent();
        if (handler == null) {
            return false;
        }
        // If the handler resolved for roleIntent belongs to this app itself, no request is made.
        return !isOwnPackage(handler);
    }

    public static void handleResolveException(RuntimeException e, Intent intent) {
        // A NullPointerException, or a failure caused by TransactionTooLargeException, counts as
        // no match and returns quietly; every other runtime exception is thrown again.
        if (e instanceof NullPointerException
                || e.getCause() instanceof TransactionTooLargeException) {
            // Resolve failed, ignore.
            return;
        }

        throw e;
    }

    public static boolean isOwnPackage(ResolveInfo handler) {
        String packageName = handler.activityInfo.packageName;
        return PowerApplication.context.getPackageName().equals(packageName);
    }

    public static ResolveInfo resolve(Intent intent, int flags) {
        // The lookup runs inside a StrictModeScope that allows disk writes, closed by
        // try-with-resources on every path.
        try (StrictModeScope scope = StrictModeScope.allowDiskWrites()) {
            ResolveInfo info =
                    PowerApplication.context.getPackageManager().resolveActivity(intent, flags);
            return info;
        } catch (RuntimeException e) {
            handleResolveException(e, intent);
            // Reached only for swallowed exceptions, so a null result means either no match or a
            // failed lookup.
            return null;
        }
    }

    public static ResolveInfo resolveBrowserIntent() {
        return resolve(
                roleIntent, PackageManager.MATCH_DEFAULT_ONLY);
    }


}
