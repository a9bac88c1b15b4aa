package evlenia;

/** The options ForecastResolver.resolve takes with a request. */
public final class ResolveOptions {
}
