package evlenia;

/** Gives the id of this installation that UniqueId ends with (Crashlytics' IdManager). */
public interface LocalIdSource {
    String getLocalId();
}
