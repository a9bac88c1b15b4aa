/*
 * Describes one shortcut entry that can be read from JSON, written back to JSON and passed through
 * a Parcel. parseJson fills the fields of this instance, and toJson writes the same keys with
 * every int stored as a string. isValid accepts only default-type entries that have key, url and
 * color set and a non-negative order. The Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package evlenia;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 快捷入口实体类
 */
public class BrowserShortcut implements Parcelable {
    /**
     * The only type value isValid accepts; it is also the type field's initial value.
     */
    public static final int DEFAULT_TYPE = 0;

    public static final Creator<BrowserShortcut> CREATOR = new Creator<BrowserShortcut>() {

        @Override
        public BrowserShortcut createFromParcel(Parcel source) {
            return new BrowserShortcut(source);
        }

        @Override
        public BrowserShortcut[] newArray(int size) {
            return new BrowserShortcut[size];
        }
    };

    //    快捷入口唯一标识
    public String key;
    //    快捷入口的名称
    public String title;
    //    快捷入口的跳转地址
    public String url;
    //    图标地址
    public String image;
    //    颜色
    public String color;
    //    深色标记（默认1）
    public int deepColor;
    //    排序（默认0），isValid 要求不小于0
    public int order;
    //    是否为高优先级（默认0）
    public int superFlag;
    //    是否在第一页（默认0）
    public int topScreen;
    //    类型（默认0）
    public int type = DEFAULT_TYPE;

    //是否冷门标签
    public int isColder;

    //是否可删除
    public int canDelete;

    public BrowserShortcut() {

    }

    /**
     * Reads in exactly the order writeToParcel writes, five strings followed by seven ints; any
     * change to one side must be mirrored in the other.
     */
    public BrowserShortcut(Parcel in) {
        key = in.readString();
        title = in.readString();
        url = in.readString();
        image = in.readString();
        color = in.readString();
        deepColor = in.readInt();
        order = in.readInt();
        superFlag = in.readInt();
        topScreen = in.readInt();
        type = in.readInt();
        isColder = in.readInt();
        canDelete = in.readInt();
    }

    /**
     * Each int field is read as text and then parsed, so both 5 and "5" give 5. A value such as
     * "abc" throws, and the catch ends parsing, so that field and every later one keep their
     * previous values. The same instance is returned whether or not parsing finished.
     */
    public BrowserShortcut parseJson(String str) {
        try {
            final JSONObject jsonObject = new JSONObject(str);
            key = jsonObject.optString("key", "");
            title = jsonObject.optString("title");
            url = jsonObject.optString("url", "");
            image = jsonObject.optString("image", "");
            color = jsonObject.optString("color", "");
            // A missing deepcolor defaults to 1; every other int field defaults to 0.
            deepColor = Integer.valueOf(jsonObject.optString("deepcolor", "1"));
            order = Integer.valueOf(jsonObject.optString("order", "0"));
            superFlag = Integer.valueOf(jsonObject.optString("super", "0"));
            topScreen = Integer.valueOf(jsonObject.optString("topscreen", "0"));
            type = Integer.valueOf(jsonObject.optString("type", "0"));
            isColder = Integer.valueOf(jsonObject.optString("is_colder", "0"));
            canDelete = Integer.valueOf(jsonObject.optString("can_del", "0"));
        } catch (Exception | Error ignored) {
        }
        return this;
    }

    public boolean isValid() {
        // E.g. type 0, key "k", url "u", color "c" and order 0 is valid, while order -1 or type 1
        // makes it invalid. Title and image are not checked.
        return type == DEFAULT_TYPE && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(color) && order >= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null if building the object throws.
     */
    public String toJson() {
        String jsonStr = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", key);
            jsonObject.put("title", title);
            jsonObject.put("url", url);
            jsonObject.put("image", image);
            jsonObject.put("color", color);
            jsonObject.put("deepcolor", String.valueOf(deepColor));
            jsonObject.put("order", String.valueOf(order));
            jsonObject.put("super", String.valueOf(superFlag));
            jsonObject.put("topscreen", String.valueOf(topScreen));
            jsonObject.put("type", String.valueOf(type));
            jsonObject.put("is_colder", String.valueOf(isColder));
            jsonObject.put("can_del", String.valueOf(canDelete));
            jsonStr = jsonObject.toString();
        }catch (Exception e){

        }
        return jsonStr;
    }

    public List<BrowserShortcut> getChildren() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(image);
        dest.writeString(color);
        dest.writeInt(deepColor);
        dest.writeInt(order);
        dest.writeInt(superFlag);
        dest.writeInt(topScreen);
        dest.writeInt(type);
        dest.writeInt(isColder);
        dest.writeInt(canDelete);
    }
}
