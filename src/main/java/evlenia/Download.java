/*
 * A plain mutable record with public fields, most of them tagged @Exposed or @Embedded. Every
 * instance takes a uniqueId from the shared static counter in its instance initializer. Each
 * Attachment takes its createdAt from the same counter through ID_GENERATOR, so both kinds of
 * value come from one increasing sequence.
 */
package evlenia;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class Download {
    @Exposed
    public static final IdGenerator ID_GENERATOR = new IdGenerator();

    @Exposed
    public static AtomicLong idCounter = new AtomicLong(0);
    @Embedded
    public boolean active;
    /**
     * Nullable collections such as subItems, attachments, trackers and tags get no default and
     * stay null until assigned.
     */
    @Embedded
    @Nullable
    public CopyOnWriteArrayList<Download> subItems;
    @Nullable
    @Embedded
    public Set<Attachment> attachments;

    @Embedded
    public boolean ready;


    @Exposed
    @Embedded
    public String text;

    @Embedded
    @Nullable
    public String subtitle;
    @Exposed
    @Embedded
    public String extra;

    /**
     * Assigned once in the initializer. For example, creating two Downloads and then one
     * Attachment gives uniqueIds 1 and 2 and createdAt 3.
     */
    public long uniqueId;

    @Embedded
    public boolean valid;
    @Embedded
    public long timestamp;

    @Exposed
    @Embedded
    public String title;

    @Embedded
    public long startTime;
    @Exposed
    @Embedded
    public Status status;
    @Embedded
    public int retryCount;
    @Exposed
    public String caption;
    @Exposed
    @Embedded
    public String footer;
    @Embedded
    public int level;
    @Exposed
    @Embedded
    public String description;

    @Embedded
    public int sortOrder;

    @Exposed
    @Embedded
    public String icon;

    @Exposed
    public String hint;

    @Embedded
    public boolean selectable;
    public boolean debug;
    @Embedded
    public long lastModified;
    @Embedded
    public boolean enabled;
    @Nullable
    @Embedded
    public Set<String> tags;
    @Nullable
    @Embedded
    public String label;
    @Embedded
    public int order;
    @Embedded
    public long endTime;

    @Nullable
    @Embedded
    public String summary;

    @Nullable
    @Embedded
    public String mimeType;
    @Nullable
    @Embedded
    public String sourceName;

    @Nullable
    @Embedded
    public String note;
    public boolean finished;
    @Nullable
    public String path;
    // The media loaders' record (AbstractMediaLoader copies them from record to record)
    public boolean persisted, enqueued;
    public String source, album, artist, genre, timeText;
    public int year;
    public long duration;
    public long size;
    public boolean selected;
    public String packageName;
    public int type;
    public boolean hidden;
    public boolean expanded;
    public boolean cached;
    public int hits;
    @Nullable
    public CopyOnWriteArrayList<Download> trackers;
    // Read by TreeNode.NodeFactory.buildNode: the record's name, page, display text and scan flags.
    public String name;
    public String pageTitle;
    public String pageUrl;
    public String displayText;
    public String sourceUrl;
    public String linkTarget;
    public int scanDepth;
    public long createdAt;
    public long extraTime;
    public boolean tagMode;
    public boolean errored;
    public boolean flagged;
    public boolean ignored;
    public boolean starred;
    /** The rule record a found file came from; -1 for a file found outside the rules (ScanTask). */
    public int sourceId;

    public final boolean isDebug() {
        return this.debug;
    }

    public final long getUniqueId() {
        return this.uniqueId;
    }

    @Exposed
    public final String getCaption() {
        return this.caption;
    }

    @Exposed
    public final String getHint() {
        return this.hint;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    /**
     * Draws from the same idCounter as the initializer, not from a separate sequence.
     */
    public static final class IdGenerator {
        public IdGenerator() {
        }

        public final long nextId() {
            return idCounter.incrementAndGet();
        }
    }

    {
        // The initializer runs before any constructor body, so every instance starts with its
        // counter id and these defaults.
        this.uniqueId = idCounter.incrementAndGet();
        this.title = "";
        this.description = "";
        this.text = "";
        this.status = Status.UN_KNOW;
        this.selectable = true;
        this.valid = true;
        this.subtitle = "";
        this.footer = "";
        this.extra = "";
        // lastModified and sortOrder start at -1 instead of the field default 0. All the listed
        // strings start as "" instead of null.
        this.lastModified = -1L;
        this.sortOrder = -1;
        this.icon = "";
        this.caption = "";
        this.hint = "";

    }


    public static final class Attachment {

        @Exposed
        public String name;

        @Exposed
        public String path;

        @Exposed
        public String kind;

        @Exposed
        public String mimeType;


        public long start;

        public long size;

        public long createdAt;

        /**
         * Argument order is name, path, the two longs start and size, then kind and mimeType.
         */
        public Attachment(@Exposed  final String str, @Exposed final String str2, final long j, final long j2, @Exposed final String str3, @Exposed final String str4) {
            this.name = str;
            this.path = str2;
            this.start = j;
            this.size = j2;
            this.kind = str3;
            this.mimeType = str4;
            // createdAt holds the next counter value, not a clock time.
            this.createdAt = Download.ID_GENERATOR.nextId();
        }

    }


}
