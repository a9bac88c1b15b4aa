package evlenia;

public final class ValueHolder extends HolderBase {

	/** The one holder ValueCache creates on first use. */
	public static volatile ValueHolder instance;

  public volatile  String value;

	public ValueHolder(UrlSource source) {
		value = source.getValue();
	}
}
