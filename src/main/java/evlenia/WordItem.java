/*
 * Word record with display attributes and a map from position names to indexes. It travels between
 * components as a Parcel and is stored as JSON. writeToParcel and the Parcel constructor must read
 * and write the same fields in the same order, or every later field shifts. selectPosition
 * resolves selectedIndex from the map, falling back to the "default" entry.
 */
package evlenia;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WordItem implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        dest.writeString(reading);

        // Writes the entry count, then key and value pairs. writeValue records a type tag, so a
        // null Integer survives the round trip. positions must be non-null here.
        dest.writeInt(positions.size());
        for (Map.Entry<String, Integer> data : positions.entrySet()) {
            dest.writeString(data.getKey());
            dest.writeValue(data.getValue());
        }

        dest.writeInt(show);
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeString(tag);
        dest.writeString(extra);
        dest.writeString(color);
        dest.writeString(cssClass);
        dest.writeInt(selectedIndex);
    }

    /**
     * Rebuilds items through the Parcel constructor and sizes arrays, as Parcelable requires.
     */
    public static final Creator<WordItem> CREATOR =
            new Creator<WordItem>() {
                @Override
                public WordItem createFromParcel(Parcel source) {
                    return new WordItem(source);
                }

                @Override
                public WordItem[] newArray(int size) {
                    return new WordItem[size];
                }
            };

    public String word;
    public String reading;
    public Map<String, Integer> positions;
    public int show;
    public String url;
    public int type = 0;
    public String tag;
    public String extra;
    public String color;
    public String cssClass;
    /**
     * -1 means no position is selected; selectPosition also produces it when nothing matches and
     * no default exists.
     */
    public int selectedIndex = -1;

    public WordItem() {
    }

    public WordItem(Parcel source) {
        word = source.readString();
        reading = source.readString();

        int size = source.readInt();
        // Rebuilt as a HashMap, so entry order after unparcelling may differ from the writer's
        // map.
        positions = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String name = source.readString();
            Integer value = (Integer) source.readValue(Integer.class.getClassLoader());
            positions.put(name, value);
        }

        show = source.readInt();
        url = source.readString();
        type = source.readInt();
        tag = source.readString();
        extra = source.readString();
        color = source.readString();
        cssClass = source.readString();
        selectedIndex = source.readInt();
    }

    /**
     * Leaves word and positions untouched and sets show to 1 rather than 0.
     */
    public void reset() {
        reading = "";
        show = 1;
        url = "";
        type = 0;
        tag = "";
        color = "";
        extra = "";
        cssClass = "";
        selectedIndex = -1;
    }

    public final String positionString() {
        String theString = "";
        for (Map.Entry<String, Integer> data : positions.entrySet()) {
            // Entries are joined with no separator, so {a=1, b=2} gives "a:1b:2" in HashMap order.
            // A null value throws NullPointerException at intValue.
            theString += (data.getKey() + ":" + String.valueOf(data.getValue().intValue()));
        }

        return theString;
    }

    // Uses the "default" entry when no position matches.
    public void selectPosition(String pos) {
        // An exact match wins and stops the loop. With {"top":2, "default":0}, "top" gives 2,
        // "side" gives 0, and a map with no default gives -1. A matched value below 0 also falls
        // back to the default.
        selectedIndex = -1;
        int def = -1;
        for (Map.Entry<String, Integer> data : positions.entrySet()) {
            String key = data.getKey();
            if (TextUtils.equals(pos, key)) {
                selectedIndex = data.getValue();
                break;
            }
            if (TextUtils.equals(key, "default")) {
                def = data.getValue();
            }
        }

        if (selectedIndex < 0) {
            selectedIndex = def;
        }
    }

    public boolean hasWord() {
        return !TextUtils.isEmpty(word);
    }

    public boolean hasValidType() {
        // Accepts 0, 2, 3, 4 and 5; 1 and every other value are rejected.
        return type == 0 || type == 2
                || type == 4 || type == 3 || type == 5;
    }

    public final boolean isShowOneOrThree() {
        return show == 1 || show == 3;
    }

    public final boolean isShowTwoOrThree() {
        return show == 2 || show == 3;
    }

    public String toJson() {
        String jsonString = null;
        // Numbers are stored as strings, and extra and selectedIndex are not written. Any
        // exception leaves jsonString null, which is returned.
        try {
            JSONObject json = new JSONObject();
            json.put("word", word);
            json.put("", reading);
            json.put("show", String.valueOf(show));
            json.put("url", url);
            json.put("type", String.valueOf(type));
            json.put("tag", tag);
            json.put("color", color);
            json.put("position", positionString());
            json.put("class", cssClass);
            jsonString = json.toString();
        } catch (Exception e) {
        }
        return jsonString;
    }

    public WordItem fromJson(String jsonString) {
        try {
            // Fields are set in order, so an exception keeps the fields already assigned and skips
            // the rest. For example, a missing "show" makes Integer.valueOf("") throw, leaving
            // only word and reading updated. The method returns this either way, and Errors are
            // caught too.
            JSONObject json = new JSONObject(jsonString);
            word = json.optString("word", "");
            reading = json.optString("", "");
            show = Integer.valueOf(json.optString("show", ""));
            url = json.optString("url", "");
            type = Integer.valueOf(json.optString("type", ""));
            tag = json.optString("tag", "");
            color = json.optString("color", "");
            positions = ConfigParser.parseIntMap(json.optString("position", ""));
            cssClass = json.optString("class", "");
        } catch (Exception | Error e) {
        }

        return this;
    }
}
