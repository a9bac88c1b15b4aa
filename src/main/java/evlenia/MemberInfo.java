package evlenia;

/** Request settings as GroupInfo exposes them: id, time stamp, muted. */
public interface MemberInfo {
    Boolean isMuted();

    String getId();

    long getTimestamp();
}
