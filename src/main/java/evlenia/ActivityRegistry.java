/*
 * An empty interface whose only member is the empty nested Entry.
 */
package evlenia;

public interface ActivityRegistry {
    interface Entry {
    }
}
