/*
 * Answers name lookups from a fixed string map; each method builds a key from its arguments and
 * returns one of those arguments when the key is absent.
 */
package evlenia;

import java.util.Collections;
import java.util.Map;

public class PropertyLookup extends LookupBase{
    public final Map<String, String> map;

    public PropertyLookup(Map<String, String> map){
        this.map = map;
    }

    /**
     * Collections.singletonMap gives an immutable map with exactly one entry.
     */
    public PropertyLookup(String key, String value){
        map = Collections.singletonMap(key, value);
    }

    @Override
    public String lookupDotted(String typeName, String name) {
        // No dot separates typeName from name, and the fallback is typeName: ("A","b") reads ".Ab"
        // and returns "A" if that key is absent.
        String dottedName = "." + typeName + name;
        String lookup = lookup(dottedName);
        return lookup != null ? lookup : typeName;
    }

    @Override
    public String lookup(String name) {
        return map.get(name);
    }

    /**
     * The third argument is unused: ("g","n",x) looks up "g.n" and falls back to "n".
     */
    @Override
    public String lookupGroup(String group, String name, String ignored) {
        String full = group + "." + name;
        String value = lookup(full);
        return value != null ? value : name;
    }

    /**
     * The suffix follows the name directly: ("b","n","s") looks up "b.ns".
     */
    @Override
    public String lookupSuffixed(String base, String name, String suffix) {
        String full = base + "." + name + suffix;
        String value = lookup(full);
        return value != null ? value : name;
    }

    @Override
    public String lookupOrSelf(String base, String name) {
        String full = base + "." + name;
        String value = lookup(full);
        return value != null ? value : name;
    }
}
