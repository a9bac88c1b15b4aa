/*
 * A DisposableBase whose disposal runs the held FinallyAction and rethrows any failure through
 * ExceptionHelper.wrapOrThrow.
 */
package evlenia;

public final class FinallyActionDisposable extends DisposableBase<FinallyAction> {

    private static final long serialVersionUID = -8219729196779211169L;

    @Override
    public void onDisposed(@NonNull2 FinallyAction action) {
        try {
            action.run();
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public FinallyActionDisposable(FinallyAction action) {
        super(action);
    }
}
