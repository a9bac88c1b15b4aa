/*
 * Mutable data holder for one entry's identifier, title, summary, timestamp and priority.
 */
package evlenia;

public class EntryRecord {

    public String identifier;
    public String title;
    public String summary;
    public long timestamp;
    public int priority;

    public EntryRecord(String identifier, String title, String summary, long timestamp, int priority, String message) {
        this.identifier = identifier;
        this.title = title;
        this.summary = summary;
        this.timestamp = timestamp;
        this.priority = priority;
    }

    @Override
    public String toString() {
        // Keeps Object's default form, the class name and hash code, so no field appears in the
        // text.
        return super.toString();
    }
}
