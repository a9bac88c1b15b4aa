/*
 * Gives Gson the generic ArrayList<String> type for reading today's used-id list.
 */
package evlenia;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
  public StringListTypeToken() {
  }
}
