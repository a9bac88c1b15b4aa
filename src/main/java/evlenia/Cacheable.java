/*
 * Base for objects that give a type id, write themselves to an ObjectWriter, and remap through a
 * CacheNode map.
 */
package evlenia;

import java.util.Map;

public abstract class Cacheable {
    public Cacheable(int index) {
    }

    public abstract int typeId();

    public abstract void writeTo(ObjectWriter writer);

    public abstract Cacheable remap(Map<CacheNode, CacheNode> map);
}
