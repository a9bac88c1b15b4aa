/*
 * Holds one public, mutable org.json object reference, null until assigned.
 */
package evlenia;

import org.json.JSONObject;

public class JsonHolder {
    public JSONObject json;
}
