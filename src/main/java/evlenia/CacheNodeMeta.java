package evlenia;

/**
 * cache node meta data
 */
public class CacheNodeMeta {

    public String name;
    public String title;
    public String summary;
    public CacheNode start;
    public CacheNode end;
    public int depth;

    /**
     * @param name current cache node name
     * @param title current cache node title
     * @param summary current cache node summary
     * @param start start cache node
     * @param end end cache node
     * @param depth depth
     */
    public CacheNodeMeta(
        String name,
        String title,
        String summary,
        CacheNode start,
        CacheNode end,
        int depth
    ) {
        this.name    = name;
        this.title   = title;
        this.summary = summary;
        this.start   = start;
        this.end     = end;
        this.depth   = depth;
    }

    /**
     * save to the given writer
     * @param reportField  the writer to save to
     */
    public void writeTo(CacheNodeWriter reportField) {
        reportField.write(name, title, summary,
                start.getCacheValue(), end.getCacheValue(), depth);
    }
}
