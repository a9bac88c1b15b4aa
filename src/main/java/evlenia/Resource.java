package evlenia;

/** What a PoolEntry holds: a bare type. */
public class Resource {
}
