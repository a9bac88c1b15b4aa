package evlenia;

/**
 * 标记接口
 *
 * @see Marker
 */
public interface BrowserMarker2 extends Marker {
}
