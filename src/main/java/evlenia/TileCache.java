package evlenia;

/** ServiceLocator's tiles service (TilesFactory hands out instance). */
public final class TileCache {
    public static final TileCache instance = new TileCache();
}
