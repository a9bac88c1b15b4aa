/*
 * Supplies three components, each getter marked ProvidedComponent; the third returns Keyed.
 */
package evlenia;

public interface ComponentProvider {
  @ProvidedComponent
  PrimaryComponent getPrimaryComponent();

  @ProvidedComponent
  SecondaryComponent getSecondaryComponent();

  @ProvidedComponent
  Keyed getTertiaryComponent();
}
