/*
 * Mutable query record holding a version, a flag, a decoded salt, a label, a title and a tag list.
 * reset, setTags and getTags lock on the tag list itself, and getTags returns a copy so callers
 * can't change the internal list. toString fills a decoded pattern with every field, using the
 * label or, when the label is empty, the tags joined with a decoded separator.
 */
package evlenia;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QueryState {
    public int version;
    public boolean flagged;
    public String salt;
    public String label;
    public String title;
    public final List<String> tags = new ArrayList<>(2);


    /**
     * Leaves version at 0 and salt null; call reset to get version 1, an unflagged state, the
     * decoded salt and no tags.
     */
    public QueryState() {

    }


    public void reset() {
        this.version = 1;
        this.flagged = false;
        byte[] emptyBytes = new byte[] {};
        this.salt = StringCodec2.codec.decode(emptyBytes, new byte[] {});
        synchronized (this.tags) {
            this.tags.clear();
        }
    }


    public void setTags(String[] tags) {
        synchronized (this.tags) {
            this.tags.clear();
            // The clear and the add happen under one lock, so getTags sees either the old tags or
            // the new ones, never a mix.
            Collections.addAll(this.tags, tags);
        }
    }


    /**
     * Sets every field except tags, which stay empty.
     */
    public QueryState(int version, String label, boolean flagged, boolean tagExists, String title) {
        this.version = version;
        this.label = label;
        this.flagged = flagged;
        this.salt = tagExists ? StringCodec2.decode(new byte[] {}, new byte[] {}) : StringCodec2.decode(new byte[] {}, new byte[] {});
        this.title = title;
    }


    // returns a copy of the tags
    public List<String> getTags() {
        synchronized (this.tags) {
            List<String> copy = new ArrayList<>(2);
            copy.addAll(this.tags);
            return copy;
        }
    }

    @NonNull
    @Override
    public String toString() {
        byte[] content = new byte[] {};
        StringDecoder codec = StringCodec2.codec;

        return String.format(
                codec.decode(content, new byte[]{-92, -1}),
                version,
                TextUtils.isEmpty(label)
                        ? String.join(codec.decode(new byte[]{-84}, new byte[]{-128, -69}), tags)
                        : label,
                (flagged ? codec.decode(new byte[]{18}, new byte[] {})
                        : codec.decode(new byte[]{94}, new byte[] {})),
                salt,
                title
        );
    }

    public void setVersion (int version) {
        this.version = version;
    }

    public String getSalt() {
        return salt;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setTitle(String s) {
        title = s;
    }

    public void setSalt(String b) {
        salt = b;
    }

    public void setFlagged(boolean b) {
        flagged = b;
    }

    public String getTitle() {
        return title;
    }

    public int getVersion() {
        return version;
    }
}
