/*
 * Binds to a remote service, runs two binder transactions and stores the results in static fields.
 * ensureRemoteValue first checks the in-memory cache, then RemoteValueCache, and only then calls
 * bindRemote. bindRemote starts a bind only if the target package is installed and enabled. The
 * system then calls onServiceConnected, which reads a string (code 1) and a boolean (code 2)
 * before unbinding at once.
 */
package evlenia;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

public class RemoteServiceConnection implements ServiceConnection {
    /**
     * Both caches are static, so every instance shares them.
     */
    public static String valueCache;
    public static boolean flagCache;

    public final Context context;

    /**
     * Volatile because the binder is written from service callbacks and read in
     * onServiceConnected.
     */
    public volatile IBinder binder;

    public RemoteServiceConnection(Context context) {
        this.context = context;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        this.binder = null;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        String str;
        this.binder = iBinder;
        if (this.binder != null) {
            Parcel obtain = null;
            Parcel parcel = null;
            try {
                obtain = Parcel.obtain();
                parcel = Parcel.obtain();
                obtain.writeInterfaceToken(StringDecoder.decode(new byte[] {}, new byte[] {}));
                this.binder.transact(1, obtain, parcel, 0);
                parcel.readException();
                str = parcel.readString();
            } catch (Exception e) {
                // Any failure during the first transaction leaves the string null.
                str = null;
            } catch (Throwable th) {
                try {
                    parcel.recycle();
                    obtain.recycle();
                } catch (Exception e2) {
                }
                throw th;
            }
            try {
                parcel.recycle();
                obtain.recycle();
            } catch (Exception e3) {
            }
        } else {
            str = null;
        }
        // Stored even when null.
        valueCache = str;
        boolean z = false;
        if (this.binder != null) {
            Parcel obtain2 = Parcel.obtain();
            Parcel obtain3 = Parcel.obtain();
            try {
                try {
                    obtain2.writeInterfaceToken(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // Sends 1 as the only argument to transaction 2.
                    obtain2.writeInt(1);
                    this.binder.transact(2, obtain2, obtain3, 0);
                    obtain3.readException();
                    // Any nonzero reply means true; a failed transaction leaves the flag false.
                    z = obtain3.readInt() != 0;
                } catch (Exception e4) {
                }
            } finally {
                obtain3.recycle();
                obtain2.recycle();
            }
        }
        flagCache = z;
        try {
            // Unbinds right after both reads, so each bind gives one exchange; calling again needs
            // a new bindRemote.
            this.context.getApplicationContext().unbindService(this);
        } catch (Exception e5) {
        }
    }

    public final void bindRemote() {
        if (PackageInfoUtils.isPackageInstalled(this.context, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            String packageName = StringDecoder.decode(new byte[] {}, new byte[] {});
            PackageManager packageManager = this.context.getPackageManager();
            boolean enabled = false;
            try {
                enabled = packageManager.getApplicationInfo(packageName, 0).enabled;
            } catch (Exception e) {
            }
            if (enabled) {
                Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}));
                intent.setPackage(StringDecoder.decode(new byte[] {}, new byte[] {}));
                try {
                    // Flag 1 is Context.BIND_AUTO_CREATE; the results arrive later in
                    // onServiceConnected, not when this returns.
                    this.context.getApplicationContext().bindService(intent, this, 1);
                    return;
                } catch (Exception e) {
                    // A bind failure stores the decoded fallback value instead of waiting for a
                    // connection.
                    valueCache = StringDecoder.decode(new byte[] {}, new byte[] {});
                    return;
                }
            }
        }
        // Reached when the package is missing or disabled.
        valueCache = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public void ensureRemoteValue() {
        // A non-empty value from an earlier run skips both the stored cache and binding.
        if (!TextUtils.isEmpty(valueCache)) {
            return;
        }

        RemoteValueCache cache = new RemoteValueCache();
        if (cache.load(this.context)) {
            valueCache = cache.value;
            // The flag is copied even if the loaded value is empty; binding then follows and may
            // overwrite both.
            flagCache = cache.flag;
            if (!TextUtils.isEmpty(valueCache)) {
                return;
            }
        }

        bindRemote();
    }

}
