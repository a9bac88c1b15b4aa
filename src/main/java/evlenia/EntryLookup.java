/*
 * Looks up an entry by string key and reports whether lookups can be served yet.
 */
package evlenia;

@InterfaceMarker
@TypeMarker
public interface EntryLookup {
    LookupEntry find(String key);

    boolean isReady();
}
