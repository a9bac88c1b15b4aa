/*
 * Contract for turning an Apache HttpResponse into an arbitrary result object.
 */
package evlenia;

import org.apache.http.HttpResponse;

public interface Transformer5 {
    Object transform(HttpResponse resp);
}
