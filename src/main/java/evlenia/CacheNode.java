/*
 * A Cacheable with type id 8 that holds one Interval, created on demand so it can always be
 * written and remapped by identity.
 */
package evlenia;

import java.util.Map;

public class CacheNode extends Cacheable {

    public Interval cacheValue;

    @Override
    public int typeId() {
        return 8;
    }

    /**
     * Creates an empty Interval on first use, so writeTo never writes null; after clearCacheValue
     * the next call builds a fresh one.
     */
    public Interval getCacheValue() {
        if (cacheValue == null) {
            cacheValue = new Interval();
        }
        return cacheValue;
    }

    public void clearCacheValue() {
        cacheValue = null;
    }

    public CacheNode(Interval cacheValue) {
        super(-1);
        this.cacheValue = cacheValue;
    }

    public CacheNode() {
        super(-1);
    }

    @Override
    public void writeTo(ObjectWriter writer) {
        writer.write(getCacheValue());
    }

    /**
     * Returns this node's counterpart in the map, or null when this node is not a key.
     */
    @Override
    public Cacheable remap(Map<CacheNode, CacheNode> map) {
        return map.get(this);
    }
}
