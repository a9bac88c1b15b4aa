/*
 * Holds one item's text and numeric fields. summary and notes have CRLF line endings turned into
 * LF on construction, and clone gives a shallow copy.
 */
package evlenia;

public class Entry implements Cloneable {

    /**
     * Each constant is one bit, bits 0 to 9, so they can be combined with OR and tested one at a
     * time.
     */
    public static final int FLAG_BIT0 = 0x0000001;
    public static final int FLAG_BIT1 = 0x0000002;
    public static final int FLAG_BIT2 = 0x0000004;
    public static final int FLAG_BIT3 = 0x0000008;
    public static final int FLAG_BIT4 = 0x0000010;
    public static final int FLAG_BIT5 = 0x0000020;
    public static final int FLAG_BIT6 = 0x0000040;
    public static final int FLAG_BIT7 = 0x0000080;
    public static final int FLAG_BIT8 = 0x0000100;
    public static final int FLAG_BIT9 = 0x0000200;

    public final String name;
    /**
     * created, modified, width, height and extra are the only fields that can change after
     * construction.
     */
    public long created;
    public final int type;
    public final String description;
    public final int code;
    public final String label;
    public final String summary;
    public final String subtitle;
    public final String detail;
    public final String notes;
    public final String caption;
    public final String owner;
    public final String sourceName;
    public long modified;
    public int width;
    public int height;
    public final String url;
    public String extra;

    /**
     * Arguments come in a different order than the fields: notes is seventh, right after summary,
     * while detail and subtitle are fifteenth and sixteenth.
     */
    public Entry(String name, int type, String description, int code, String label, String summary, String notes, String caption,
            String owner, String url, long created, long modified, int width, int height, String detail, String subtitle,
                 String sourceName, String extra)
    {
        this.name = name;
        this.type = type;
        this.description = description;
        this.code = code;
        this.label = label;
        this.summary = normalizeNewlines(summary);
        this.subtitle = subtitle;
        this.detail = detail;
        this.notes = normalizeNewlines(notes);
        this.caption = caption;
        this.owner = owner;
        this.sourceName = sourceName;
        this.url = url;
        this.created = created;
        this.modified = modified;
        this.width = width;
        this.height = height;
        this.extra = extra;
    }

    /**
     * Converts all \r\n to \n.
     *
     * @param in input string
     * @return input, with all \r\n converted to \n
     *         or null, if input is null
     */
    public static String normalizeNewlines(String in) {
        if (in == null) {
            return null;
        }

        // A string without CRLF comes back as the same instance. A lone \r is kept, so "a\r\nb\rc"
        // becomes "a\nb\rc".
        if (!in.contains("\r\n")) {
            return in;
        }

        return in.replaceAll("\r\n", "\n");
    }

    @Override
    public Entry clone() throws CloneNotSupportedException
    {
        // Object.clone copies field values, so the clone shares its string references, and
        // implementing Cloneable keeps the call from throwing.
        return (Entry) super.clone();
    }

    @Override
    public String toString()
    {
        return "";
    }
}
