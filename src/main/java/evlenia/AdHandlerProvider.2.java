/*
 * Supplies the ad handler on demand: invoking the shared instance returns the value held by
 * Services.loadListener, cast to AdHandler.
 */
package evlenia;

public final class AdHandlerProvider extends FunctionBase implements Function0 {

  public static final AdHandlerProvider INSTANCE = new AdHandlerProvider();

  public AdHandlerProvider() {
    super(0);
  }

  @Override
  public Object invoke() {
    return (AdHandler) Services.loadListener.getValue();
  }
}
