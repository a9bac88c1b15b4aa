package evlenia;

/** A forecast request, as ForecastResolver.resolve takes it. */
public final class ForecastRequest {
}
