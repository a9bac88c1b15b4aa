package evlenia;

/** Units CacheConfig.Builder converts sizes from, in the order its switches read them. */
public enum SizeUnit {
    BYTE, KB, MB, GB
}
