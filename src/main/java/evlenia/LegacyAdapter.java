/*
 * Deprecated DelegatingSink that calls initDelegate right after the super constructor; each
 * override here only forwards to the superclass.
 */
package evlenia;

@Deprecated
public class LegacyAdapter extends DelegatingSink{

    public LegacyAdapter(Host host, Delegate delegate) {
        super(host, delegate);
        initDelegate();
    }

    @Override
    public TaskExecutor getExecutor() {
        return super.getExecutor();
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public Delegate getDelegate() {
        return super.getDelegate();
    }
}
