/*
 * Static helpers for JSON and string lists. Gson handles general object conversion, and org.json
 * handles plain arrays. parseStringList chains parseJsonArray and jsonArrayToList to turn JSON
 * text into a list of strings. Nothing is shared between calls; even a Gson instance is created
 * fresh each time.
 */
package evlenia;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonUtils{
    /**
     * The target type is a reflective Type, so generic types such as a parameterized List can be
     * passed in; the result is cast to the caller's T without a check.
     */
    public static <T> T fromJson(String json, java.lang.reflect.Type type) {
        return new com.google.gson.Gson().fromJson(json, type);
    }

    public static String toJson(Object value) {
        return new com.google.gson.Gson().toJson(value);
    }

    public static final boolean DEBUG = false;
    public static final String PLACEHOLDER = null;
    public static <T> String toJsonString(List<T> list) {
        return toJsonArray(list).toString();
    }

    @NonNull
    public static <T> JSONArray toJsonArray(List<T> list) {
        JSONArray result = new JSONArray();
        if (list != null && !list.isEmpty()) {
            for (T t : list) {
                result.put(t);
            }
        }
        return result;
    }

    public static boolean isEmptyOrEqualIgnoreCase(String string) {
        // True for null or empty input, or when the input matches the decoded constant, ignoring
        // case.
        return TextUtils.isEmpty(string) || StringDecoder4.holder.decode(new byte[]{-19,21,-17,12},new byte[]{-125,96}).equalsIgnoreCase(string);
    }

    public static String join(String joint, String... strings) {
        if (strings == null || joint.length() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            builder.append(strings[i]);
            if (i != strings.length - 1) {
                builder.append(joint);
            }
        }
        return builder.toString();
    }

    public static ArrayList<String> splitToList(String str) {
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty strings from the result.
        String[] texts = str.split(StringDecoder4.holder.decode(new byte[]{-95},new byte[]{-115,7}));
        if (texts != null && texts.length != 0) {
            ArrayList<String> list = new ArrayList<>(texts.length);
            list.addAll(Arrays.asList(texts));
            return list;
        }
        return null;
    }

    public static JSONArray parseJsonArray(String str) {
        // Null, empty or malformed text all give null rather than an exception, so callers need to
        // check the result.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * A null array gives an empty list; each element is read with optString, so non-string values
     * come back as their string form.
     */
    public static ArrayList<String> jsonArrayToList(JSONArray array) {
        ArrayList<String> result = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                result.add(array.optString(i));
            }
        }
        return result;
    }

    /**
     * Never returns null, because a failed parse comes back from jsonArrayToList as an empty list.
     */
    public static ArrayList<String> parseStringList(String str) {
        return jsonArrayToList(parseJsonArray(str));
    }
}
