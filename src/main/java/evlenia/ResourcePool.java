package evlenia;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public interface ResourcePool {
    void awaitTermination(long timeout, TimeUnit timeUnit);
    void schedule(ResourceHandler handler, Object obj, long delay, TimeUnit timeUnit);
    void clear();
    PooledResource get(ResourceTask task, Object timeout);
    void process(ResourceHandler handler, ResourceTask task, AdRequest3 callback) throws IOException;
    void shutdown();
    void release(CloseOnce closeOnce);
    void execute(ResourceHandler handler, ResourceTask task, int priority, AdRequest3 callback) throws IOException;
    void handle(ResourceHandler handler, ResourceTask task, AdRequest3 callback) throws IOException;
}
