package evlenia;

import org.json.JSONObject;

/** Reads the route of a pushed message from its body (PushDispatcher): the body is JSON with the route's "id" and "name" (GUESS: the format is not in the code). */
public final class RouteResolver {
    public static Route resolve(String body) {
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (Exception e) {
            json = new JSONObject();
        }
        return new Route(json.optInt("id"), json.optString("name"));
    }

    public static final class Route {
        public final int id;
        public final String name;

        public Route(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
