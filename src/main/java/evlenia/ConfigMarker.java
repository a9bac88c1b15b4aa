package evlenia;

@Marker
public interface ConfigMarker {
}
