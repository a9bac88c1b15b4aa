package evlenia;

public final class ValueHolder extends HolderBase {

	
  public volatile  Value value;

}
