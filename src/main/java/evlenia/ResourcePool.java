package evlenia;

import org.apache.http.HttpClientConnection;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public interface ResourcePool {
    void awaitTermination(long timeout, TimeUnit timeUnit);
    void schedule(HttpClientConnection handler, Object obj, long delay, TimeUnit timeUnit);
    void clear();
    PooledResource get(HttpRoute task, Object timeout);
    void process(HttpClientConnection handler, HttpRoute task, HttpContext callback) throws IOException;
    void shutdown();
    void release(CloseOnce closeOnce);
    void execute(HttpClientConnection handler, HttpRoute task, int priority, HttpContext callback) throws IOException;
    void handle(HttpClientConnection handler, HttpRoute task, HttpContext callback) throws IOException;
}
