package evlenia;

/** A mute setting: its id, when it was set, and whether it mutes. */
public interface MuteInfo {
    long getTimestamp();

    String getId();

    Boolean isMuted();
}
