/*
 * Builds a map from request code to result handlers, taken from a fixed array that holds one
 * NavigationHandler.
 */
package evlenia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The result handlers ResultDispatcher knows, grouped by request code. */
public final class ResultHandlerRegistry {
    private ResultHandlerRegistry() {}

    /**
     * Builds a new map on each call. A code maps to a list so that several handlers can share it,
     * and handlers within one code keep their array order.
     */
    public static Map<Integer, List<NavigationCallback>> loadHandlers() {
        Map<Integer, List<NavigationCallback>> handlers = new HashMap<>();
        for (NavigationCallback handler : new NavigationCallback[]{new NavigationHandler()}) {
            List<NavigationCallback> list = handlers.get(handler.getRequestCode());
            if (list == null) {
                list = new ArrayList<>();
                handlers.put(handler.getRequestCode(), list);
            }
            list.add(handler);
        }
        return handlers;
    }
}
