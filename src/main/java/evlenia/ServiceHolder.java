/*
 * Creates one ResourceStore and hands it to the traverser, so both share it.
 */
package evlenia;

public final class ServiceHolder {
    public final ResourceStore resourceStore = new ResourceStore();
    public final ZOrderedViewTraverser resourceLoader = new ZOrderedViewTraverser(this.resourceStore);
}
