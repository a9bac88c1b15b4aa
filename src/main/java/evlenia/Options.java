/*
 * Mutable holder of settings in public fields, with defaults set by the constructor.
 */
package evlenia;

import android.util.ArrayMap;

import java.util.Set;

public class Options {
    static { ByteStringDecoder.decode(new byte[] {}, new byte[] {(byte) 52, (byte) 125}); }

    public boolean enabled;

    public int count;

    public boolean visible;

    public String root;

    public Set<String> names;

    public Set<String> included;

    public Set<String> excluded;

    public boolean recursive;

    public long timeout;

    public ArrayMap <Long, String> labels;

    /**
     * count keeps 0 and root stays null. The three name sets start null rather than empty, so
     * readers must check for null.
     */
    public Options() {
        enabled = false;
        visible = true;
        names = null;
        included = null;
        excluded = null;
        recursive = false;
        timeout = 0;
        labels = new ArrayMap<Long, String>();
    }
}
