/*
 * An Apache HttpResponse that is also Closeable, so try-with-resources can release it.
 */
package evlenia;

import org.apache.http.HttpResponse;

import java.io.Closeable;

public abstract interface CloseableResponse
  extends HttpResponse, Closeable
{}
