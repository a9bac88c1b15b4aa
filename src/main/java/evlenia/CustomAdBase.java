package evlenia;

/** Base of the network adapters that are loaded by the mediation (InterstitialAdBase...): an AdAdapterBase with the format's show side added by each subclass. */
public abstract class CustomAdBase extends AdAdapterBase {
}
