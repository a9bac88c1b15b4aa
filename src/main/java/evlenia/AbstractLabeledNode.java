/*
 * Abstract base for nodes that report a name, a count and a description.
 */
package evlenia;

public abstract class AbstractLabeledNode {

    public abstract String getName();

    public abstract int getCount();

    public abstract String getDescription();
}
