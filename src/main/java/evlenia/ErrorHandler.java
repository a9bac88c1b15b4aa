package evlenia;

/** Receives the error of a load that could not start (AdPlacementManager, BaseAdLoader). */
public interface ErrorHandler<E> {
    void handleError(E error);
}
