// Stand-in for the search-protocol library's SearchProtocolService (org.tercel, not on Maven
// Central): a bound service that hands back a plain binder, so a bind connects and carries nothing.
package org.tercel.searchprotocol;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class SearchProtocolService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
