/*
 * Removes an app-specific account and provides a receiver that unregisters itself. removeAccount
 * looks up a system service by a decoded name and reads the app label. If the package lookup fails
 * it uses a decoded constant instead. It builds an Account from the label and the string from
 * getAccountName, asks for its removal, and ignores every failure.
 */
package evlenia;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class AccountCleaner {
    /**
     * Shared receiver instance. CleanupReceiver unregisters exactly this object, so only a
     * registration of this same instance is undone.
     */
    public static final BroadcastReceiver logoutReceiver = new CleanupReceiver();

    public static class CleanupReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            // Unregistering on the first delivery makes the receiver fire once per registration.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(AccountCleaner.logoutReceiver);
            context.getApplicationContext();
        }
    }

    public static void removeAccount(Context context) {
        String decode = StringCodec.decoder.decode(new byte[]{-123, -109, -121, -97, -111, -98, -112}, new byte[]{-28, -16});
        // The service lookup sits outside the try, so an exception thrown here reaches the caller.
        // Everything after it is swallowed.
        AccountManager accountManager = (AccountManager) context.getSystemService(decode);
        try {
            String applicationLabel;
            try {
                PackageManager packageManager = context.getPackageManager();
                // Flag 0 asks for no extra metadata. The label is cast to String, and the outer
                // catch absorbs a ClassCastException from a non-String label.
                applicationLabel = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0));
            } catch (PackageManager.NameNotFoundException e) {
                applicationLabel = StringCodec.decoder.decode(new byte[]{-18, 69, -18}, new byte[]{-82, 5});
            }
            String accountName = getAccountName(context);
            // Account takes (name, type), so the label becomes the account name and the
            // package-derived string becomes its type.
            accountManager.removeAccountExplicitly(new Account(applicationLabel, accountName));
        } catch (Throwable th) {
            // removal is best effort
        }
    }

    public static void setDebug(boolean enabled) {
    }

    public static String getAccountName(Context context) {
        String str = context.getApplicationInfo().packageName;
        StringDecoder3 stringCodec = StringCodec.decoder;
        // The package name followed by a decoded suffix, so the value differs for each installed
        // package.
        return str + stringCodec.decode(new byte[]{-106, 58, -52, 47}, new byte[]{-72, 91});
    }
}
