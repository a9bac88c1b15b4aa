package evlenia;

import java.util.ArrayList;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
  public StringListTypeToken() {
  }
}
