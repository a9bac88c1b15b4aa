/*
 * Declares one mapping from a possibly null ListEntry list to a non-null one.
 */
package evlenia;

import java.util.ArrayList;

public interface ListTransformer {
    @NeverNull
    ArrayList<ListEntry> transform(@MaybeNull ArrayList<ListEntry> arrayList);
}
