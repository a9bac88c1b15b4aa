/*
 * An abstract subclass of BaseRecord that adds no members of its own.
 */
package evlenia;

public abstract class RemoteRecord extends BaseRecord {
}
