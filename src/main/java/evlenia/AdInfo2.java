/*
 * Holds an ad's title, URL and summary in public, mutable fields and renders them either as a
 * JSONObject or as a quoted text form.
 */
package evlenia;

import org.json.JSONException;
import org.json.JSONObject;

public class AdInfo2 {
    public String title, url, summary;

    public AdInfo2(String title, String url, String summary) {
        this.title = title;
        this.url = url;
        this.summary = summary;
    }

    /**
     * Puts the three fields under keys produced by StringDecoder. A JSONException is swallowed and
     * turned into a null return, so callers must check for null.
     */
    public JSONObject toJson() {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), summary);
            return obj;

        } catch (JSONException e) {
            return null;
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }


    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Joins decoded prefixes with url, title and summary, in that order, each wrapped in
        // double quotes, then closes with a brace. A null field appears as the text null.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + url + "\"" + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + "\"" + StringDecoder.decode(new byte[]{}, new byte[]{}) + summary + "\"" + "}";
        return result;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
