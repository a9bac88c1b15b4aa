/*
 * Routes update-dialog text lookups through one shared instance to a replaceable delegate, so
 * swapping the delegate changes every caller's text at once.
 */
package evlenia;

import androidx.annotation.Nullable;

/**
 * Each getter forwards to the current delegate and returns whatever it returns, null included.
 */
public class CachedConfigSource implements UpdateTextProvider {
    public UpdateTextProvider delegate = new DefaultConfigSource();

    /**
     * The singleton is built the first time the Holder class is used.
     */
    public static class Holder {
        public static final CachedConfigSource INSTANCE = new CachedConfigSource();
    }

    @Override
    @Nullable
    public String getCheckingText() {
        return delegate.getCheckingText();
    }

    @Override
    @Nullable
    public String getRemindLaterText() {
        return delegate.getRemindLaterText();
    }

    @Override
    @Nullable
    public String getLatestVersionText() {
        return delegate.getLatestVersionText();
    }
}
