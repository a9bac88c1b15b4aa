/*
 * Fills the inherited code table with a fixed set of codes and then enables test mode.
 */
package evlenia;

import java.util.ArrayList;
import java.util.TreeMap;

public final class ErrorCodes extends CodeTable {

  public ErrorCodes() {
    super();
    // Appends six codes, in this order, directly to the list held by the base class.
    ArrayList retryableCodes=getIds();
    retryableCodes.add(Integer.valueOf(1021));
    retryableCodes.add(Integer.valueOf(1001));
    retryableCodes.add(Integer.valueOf(1007));
    retryableCodes.add(Integer.valueOf(1029));
    retryableCodes.add(Integer.valueOf(1023));
    retryableCodes.add(Integer.valueOf(1002));
    TreeMap internalCodes=getIdMap();

    // Maps five codes to 1029, which is also one of the listed codes. Because the map is a
    // TreeMap, its keys iterate in ascending order regardless of insertion order.
    internalCodes.put(Integer.valueOf(1026), Integer.valueOf(1029));
    internalCodes.put(Integer.valueOf(1025), Integer.valueOf(1029));
    internalCodes.put(Integer.valueOf(1028), Integer.valueOf(1029));
    internalCodes.put(Integer.valueOf(1024), Integer.valueOf(1029));
    internalCodes.put(Integer.valueOf(1020), Integer.valueOf(1029));
    setTestMode(true);

  }
}
