/*
 * Enumeration adapter that forwards hasMoreElements to the source and unwraps each Tree.Node that
 * nextElement returns.
 */
package evlenia;

import java.util.Enumeration;

public class MappingEnumeration implements Enumeration {
    public final Tree owner;
    /**
     * Enumeration we are trying to re-map.
     */
    public final Enumeration source;


    public MappingEnumeration(Tree owner, Enumeration source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public Object nextElement() {
        // Every source element must be a Tree.Node, or the cast throws ClassCastException.
        return Tree.Node.unwrap((Tree.Node) source.nextElement());
    }

    @Override
    public boolean hasMoreElements() {
        return source.hasMoreElements();
    }
}
