package evlenia;

import com.google.gson.Gson;

/** Writes an entity as JSON for the event logs (TrashScanActivity's clean summary). */
public class EntitySerializer {
    public final Gson gson = new Gson();

    public String serialize(Object entity) {
        return gson.toJson(entity);
    }
}
