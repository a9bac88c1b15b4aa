/*
 * Runs as a continuation after a task, ignores that task, and logs one event with a bundle that
 * holds a decoded key-value pair and the current process name.
 */
package evlenia;

import android.os.Bundle;

import java.util.Objects;

public class ReportCallable
    implements  Continuation2<Void, Object> {
    public final Manager manager;

    @Override
    public Object then(Executors3<Void> task) throws Exception {
        Manager fm = this.manager;
        // A null manager fails here with NullPointerException before anything is logged.
        Objects.requireNonNull(fm);

        Bundle bundle = new Bundle();
        bundle.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[] {})
        );
        String str = AppEnvironment.getProcessName();
        bundle.putString(
                StringDecoder.decode(new byte[]{}, new byte[] {}),
                str
        );

        EventLogger4.getClient().log(67301493, bundle);
        return null;
    }

    public ReportCallable(Manager fm) {
        this.manager = fm;
    }
}
