package evlenia;

import java.io.Closeable;

public abstract interface CloseableResponse
  extends HttpResponse, Closeable
{}
