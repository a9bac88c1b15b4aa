/*
 * A thread-safe variant of BasicHttpParams. Every override is synchronized on the instance, so
 * reads and writes from different threads run one at a time.
 */
package evlenia;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

@Deprecated
@ThreadingContract(
    threading = ImmutabilityMode.SAFE
)
public class SynchronizedParameters extends BasicHttpParams {
    private static final long serialVersionUID = 5387834869062660642L;

    public SynchronizedParameters() {
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }

    @Override
    public synchronized void setParameters(String[] names, Object value) {
        // The lock is held for the whole batch, so no synchronized reader can see only some of the
        // names set to value.
        super.setParameters(names, value);
    }

    @Override
    public synchronized Object clone() throws CloneNotSupportedException {
        // clone holds the same lock, so no setter, remover or clear can change the parameters
        // while the clone is made.
        return super.clone();
    }

    @Override
    public synchronized Object getParameter(String name) {
        return super.getParameter(name);
    }

    @Override
    public synchronized boolean isParameterSet(String name) {
        return super.isParameterSet(name);
    }

    @Override
    public synchronized boolean isParameterSetLocally(String name) {
        return super.isParameterSetLocally(name);
    }

    @Override
    public synchronized boolean removeParameter(String name) {
        return super.removeParameter(name);
    }

    @Override
    public synchronized HttpParams setParameter(String name, Object value) {
        return super.setParameter(name, value);
    }
}
