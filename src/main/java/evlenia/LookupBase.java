/*
 * An abstract contract for five string lookups by name, each qualified by a type, a group, affixes
 * or a fallback. Implementations decide both the results and what a miss returns.
 */
package evlenia;

/** Name lookup: the forms PropertyLookup answers. */
public abstract class LookupBase {
    public abstract String lookup(String name);

    public abstract String lookupDotted(String typeName, String name);

    public abstract String lookupGroup(String group, String name, String ignored);

    public abstract String lookupSuffixed(String base, String name, String suffix);

    public abstract String lookupOrSelf(String base, String name);
}
