/*
 * Forwards sink operations to a SinkDelegate held in a volatile field, which detach clears. Most
 * operations read the field once into a local and reject a released sink or a null delegate with
 * ReleasedException before calling the delegate. shutdown and close instead accept a missing
 * delegate: they release it if present and then shut down or close the DataSink returned by
 * getSink.
 */
package evlenia;

import java.io.IOException;

@Deprecated
public abstract class DelegatingSink extends ForwardingSource {
    public volatile SinkDelegate delegate;

    public DelegatingSink(SinkMessage message, SinkDelegate delegate) {
        // delegate.sink is read before any check, so passing a null delegate fails here with a
        // NullPointerException rather than ReleasedException.
        super(message, delegate.sink);
        this.delegate = delegate;
    }

    @Override
    public String getId() {

        return null;
    }

    @Deprecated
    public final void ensureDelegate() {
        if (delegate == null) {
            throw new ReleasedException();
        }
    }

    @Deprecated
    public SinkDelegate getDelegate() {
        return delegate;
    }

    /**
     * Checks the snapshot passed in, not the field. The value tested is therefore the same one the
     * caller then uses, even if detach nulls the field in between.
     */
    public void checkDelegate(SinkDelegate delegate) {
        if (isReleased() || null == delegate) {
            throw new ReleasedException();
        }
    }

    @Override
    public void open(Endpoint observer, HttpResponse response, HttpParams2 result) throws IOException {
        SinkDelegate localDelegate = getDelegate();
        checkDelegate(localDelegate);
        localDelegate.open(observer, response, result);
    }

    @Override
    public void configure(boolean enabled, HttpParams2 result) throws IOException {
        SinkDelegate localDelegate = getDelegate();
        checkDelegate(localDelegate);
        localDelegate.configure(enabled, result);
    }

    @Override
    public void shutdown() throws IOException {
        SinkDelegate localDelegate = getDelegate();
        // The two steps are skipped independently when their object is null, so a detached sink
        // still shuts down its DataSink.
        if (localDelegate != null) {
            localDelegate.release();
        }

        DataSink mSink = getSink();
        if (mSink != null) {
            mSink.shutdown();
        }
    }

    @Override
    public void prepare(HttpResponse response, HttpParams2 result) throws IOException {
        SinkDelegate localDelegate = getDelegate();
        checkDelegate(localDelegate);
        localDelegate.prepare(response, result);
    }

    @Override
    public void close() throws IOException {
        SinkDelegate localDelegate = getDelegate();
        if (localDelegate != null) {
            // Same order as shutdown: the delegate is released first and the sink is closed after
            // it.
            localDelegate.release();
        }
        DataSink mSink = getSink();
        if (mSink != null) {
            mSink.close();
        }
    }

    @Override
    public Endpoint getEndpoint() {
        SinkDelegate localDelegate = getDelegate();
        checkDelegate(localDelegate);
        // An absent endpointInfo yields a null endpoint rather than an exception.
        return localDelegate.endpointInfo == null ? null : localDelegate.endpointInfo.toEndpoint();
    }

    @Override
    public Object getState() {
        SinkDelegate localDelegate = getDelegate();
        checkDelegate(localDelegate);
        return localDelegate.getState();
    }

    @Override
    public void setState(Object state) {
        SinkDelegate localDelegate = getDelegate();
        checkDelegate(localDelegate);
        localDelegate.setState(state);
    }

    @Override
    public void writeData(CallContext call, boolean hasStreamIds, HttpParams2 mapping) throws IOException {
        SinkDelegate localDelegate = getDelegate();
        checkDelegate(localDelegate);
        localDelegate.writeData(call, hasStreamIds, mapping);
    }

    @Override
    public synchronized void detach() {
        // The field is cleared before super.detach, so later checked calls throw
        // ReleasedException.
        delegate = null;
        super.detach();
    }
}
