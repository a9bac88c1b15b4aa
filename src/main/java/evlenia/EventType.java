/*
 * Event kinds, each holding a string value that toString returns in place of the constant name.
 */
package evlenia;

public enum EventType {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept"),
    e("e");

    public String value;
    EventType(String value) { this.value = value; }

    @Override
    public final String toString() {
        return this.value;
    }

}
