/*
 * Binds and unbinds a ServiceConnection to SearchProtocolService through the application context,
 * so the binding is not tied to the calling component. Both calls swallow every exception, so only
 * the connection callbacks show whether binding worked.
 */
package evlenia;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import org.tercel.searchprotocol.SearchProtocolService;

public class SearchServiceHelper {
    public static final String ACTION = EncodedStrings.decode(new byte[]{}, new byte[]{});
    public static final boolean ENABLED = false;

    public static final void bindSearchService(Context ctx, ServiceConnection conn) {
        try {
            Intent intent = new Intent(ctx.getApplicationContext(), SearchProtocolService.class);
            intent.setAction(EncodedStrings.decode(new byte[]{}, new byte[]{}));
            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not running.
            ctx.getApplicationContext().bindService(intent, conn, 1);
        } catch (Exception e) {
        }
    }

    public static final void unbindSearchService(Context ctx, ServiceConnection conn) {
        try {
            // The application context here matches the one used for binding.
            ctx.getApplicationContext().unbindService(conn);
        } catch (Exception e) {
        }
    }
}
