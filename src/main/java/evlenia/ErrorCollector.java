package evlenia;

import java.util.concurrent.atomic.AtomicReference;

/** Collects the errors of several inner sources into one. */
public final class ErrorCollector extends AtomicReference<Throwable> {
    private static final long serialVersionUID = 3949248817947090603L;

    public boolean addThrowable(Throwable t) {
        return ExceptionHelper.addThrowable(this, t);
    }

    public Throwable terminate() {
        return ExceptionHelper.terminate(this);
    }
}
