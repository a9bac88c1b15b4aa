/*
 * Binder callback contract for receiving a PackageStats result with a success flag. Stub is the
 * receiving side: it attaches itself as the local interface, unpacks incoming transactions in
 * onTransact and forwards them to onGetStatsCompleted. asBinder returns the stub itself.
 */
package evlenia;

import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PackageStatsObserver extends IInterface {
    void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) throws RemoteException;

    abstract class Stub extends Binder implements PackageStatsObserver {
        public static final String DESCRIPTOR;

        static {
            byte[] emptyBytes = new byte[] {};
            DESCRIPTOR = ByteStringDecoder.decoder.decode(emptyBytes, new byte[] {});
        }

        public Stub() {
            attachInterface(this, ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                parcel.enforceInterface(DESCRIPTOR);
                // Reads in the order the sender wrote: a nonzero int means a PackageStats parcel
                // follows (otherwise null is passed), then one int becomes the boolean; reordering
                // these reads misparses the parcel.
                onGetStatsCompleted(parcel.readInt() != 0 ? PackageStats.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0);
                return true;
            } else if (i == 1598968902) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            } else {
                return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
