/*
 * Wraps an ad session so that impression, start and VAST-property calls pass Validator checks
 * before reaching the session. createAdEvents is the only entry point shown. It validates the
 * session, builds the wrapper and registers it with the session's publisher. startSession must
 * succeed before notifyImpression or setVastProperties, since both of those require a started,
 * unfinished session.
 */
package evlenia;

import androidx.annotation.NonNull;

public final class AdEvents {
    public final AdSessionImpl session;

    public AdEvents(AdSessionImpl session) {
        this.session = session;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        // The cast runs before the null check. A null argument casts without error and is then
        // rejected by checkNotNull, while a session of another class fails here with
        // ClassCastException.
        AdSessionImpl adSessionImpl = (AdSessionImpl) adSession;
        Validator.checkNotNull(adSession, "AdSession is null");
        Validator.checkCanCreateAdEvents(adSessionImpl);
        Validator.checkSessionActive(adSessionImpl);
        AdEvents adEvents = new AdEvents(adSessionImpl);
        adSessionImpl.getPublisher().registerAdEvents(adEvents);
        return adEvents;
    }

    public void notifyImpression() {
        Validator.checkSessionStarted(this.session);
        Validator.checkNotFinished(this.session);
        this.session.recordImpression();
    }

    public void startSession() {
        Validator.checkSessionActive(this.session);
        Validator.checkNotFinished(this.session);
        if (!this.session.isStarted()) {
            // Any exception from start is swallowed. The second isStarted check then decides the
            // outcome, so notifyStarted fires whenever the session ends up started, including when
            // it already was.
            try {
                this.session.start();
            } catch (Exception ignored) {
            }
        }
        if (this.session.isStarted()) {
            this.session.notifyStarted();
        }
    }

    public void setVastProperties(@NonNull VastProperties vastProperties) {
        Validator.checkNotNull(vastProperties, "VastProperties is null");
        Validator.checkSessionStarted(this.session);
        Validator.checkNotFinished(this.session);
        // The session receives the serialized form, not the VastProperties object.
        this.session.applyVastProperties(vastProperties.serialize());
    }
}
