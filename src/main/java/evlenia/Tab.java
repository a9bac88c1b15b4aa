/*
 * A mutable value that holds a tab's url and numeric id, with equals and hashCode built from both
 * fields. The nested Serializer converts tabs to and from JSONObject and turns a map of tabs into
 * a JSON string. The four-argument constructor and the static copy use a bitmask in which set bits
 * select either a default or the existing value. fromJson leaves a field at its default when that
 * field cannot be read.
 */
package evlenia;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class Tab {

    @NeverNull
    public static final Tab.Serializer serializer = new Serializer(null);

    @MaybeNull
    public String url;
    public int id;

    public Tab(@MaybeNull String url, int id) {
        this.url = url;
        this.id = id;
    }

    public Tab() {
        this(null, 0, 3, null);
    }
    // Bits of i mark which arguments fall back to their defaults.
    public Tab(String url, int id, int i, ConstructorMarker constructorMarker) {
        // Example: i = 3 sets both bits and gives url null and id 0, which is how the no-argument
        // constructor builds an empty tab. i = 2 keeps url but forces id to 0.
        this(((i & 1) != 0 ? null : url), (i & 2) != 0 ? 0 : id);
    }

    public static Tab copy(Tab tab, String url, int id, int i, Object obj){
        // Here a set bit keeps the source tab's field instead of a default. For example, i = 1
        // copies tab.url and takes the id argument.
        return tab.copy((i & 1) != 0 ? tab.url : url, (i & 2) != 0 ? tab.id : id);
    }

    @Override
    public boolean equals(@MaybeNull Object other) {
        if (this == other) return true;
        if (!(other instanceof Tab)) return false;
        Tab tab = (Tab) other;
        if (!Intrinsics.areEqual(this.url, tab.url)) return false;
        return this.id == tab.id;
    }

    @Override
    public int hashCode() {
        String url2 = this.url;
        // A null url counts as 0, so a tab with no url and id 5 hashes to 5, consistent with
        // equals treating two null urls as equal.
        return ((url2 == null ? 0 : url2.hashCode()) * 31) + this.id;
    }

    @MaybeNull
    public final String getUrl() {
        return this.url;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @NeverNull
    public final Tab copy(@MaybeNull String url, int id) {
        return new Tab(url, id);
    }

    public final int getId() {
        return this.id;
    }

    public final void setUrl(@MaybeNull String url) {
        this.url = url;
    }

    @MaybeNull
    public final String component1() {
        return this.url;
    }

    public final int component2() {
        return this.id;
    }

    @Override
    @NeverNull
    public String toString() {
        return StringDecoder5.decode(new byte[]{}, new byte[]{}) + this.url + StringDecoder5.decode(new byte[]{}, new byte[]{}) + this.id + ")";
    }
    public static final class Serializer {
        public Serializer() {
        }

        @MaybeNull
        public final JSONObject toJson(@MaybeNull Tab tab) {
            if (tab == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), tab.getUrl());
                jSONObject.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), tab.getId());
            } catch (JSONException e) {
            }
            return jSONObject;
        }

        @MaybeNull
        public final Tab fromJson(@MaybeNull JSONObject jSONObject) {
            if (jSONObject == null) {
                return null;
            }
            // Starts from an empty tab, so any field that is not read below stays at its default.
            Tab tab = new Tab(null, 0, 3, null);
            // optString returns an empty string for a missing key, so the url becomes empty rather
            // than null.
            tab.setUrl(jSONObject.optString(StringDecoder5.decode(new byte[]{}, new byte[]{})));
            try {
                // The id is read as text and then parsed. If it is absent or not a whole number,
                // parseInt throws and the id stays 0.
                tab.setId(Integer.parseInt(jSONObject.optString(StringDecoder5.decode(new byte[]{}, new byte[]{}))));
            } catch (Exception e) {
            }
            return tab;
        }

        @NeverNull
        public final String toJsonMap(@MaybeNull Map<String, Tab> map) {
            // A null map, an empty map and a JSONException all produce an empty string.
            if (map == null || map.isEmpty()) {
                return "";
            }
            try {
                JSONObject jSONObject = new JSONObject();
                for (Map.Entry<String, Tab> entry : map.entrySet()) {
                    // A null Tab makes toJson return null, and JSONObject.put with a null value
                    // removes the key, so such entries are left out of the output.
                    jSONObject.put(entry.getKey(), toJson(entry.getValue()));
                }
                return jSONObject.toString();
            } catch (JSONException e) {
                return "";
            }
        }

        public Serializer(ConstructorMarker constructorMarker) {
            this();
        }
    }
}
