/*
 * Declares one lookup returning a reflection Type for an object and string.
 */
package evlenia;

import java.lang.reflect.Type;

public interface TypeResolver extends BaseResolver {
    Type resolveType(Object obj, String str);
}
