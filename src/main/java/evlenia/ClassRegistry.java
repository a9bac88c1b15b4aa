package evlenia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The implementations known for a base type (AdConsentHelper.applyExtensions creates each one).
 * The code registers none, so the list is empty.
 */
public final class ClassRegistry {
    public static final Map<Class, List<Class>> implementations = new HashMap<>();

    public static List<Class> getImplementations(Class base) {
        List<Class> found = implementations.get(base);
        return found == null ? new ArrayList<>() : found;
    }
}
