package evlenia;

/** ServiceLocator's first field: reading it makes every factory run ServiceLocator's class init. */
public final class Sentinel {
}
