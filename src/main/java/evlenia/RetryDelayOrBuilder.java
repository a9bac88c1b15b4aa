/*
 * Read access to a protobuf Duration retry delay, with hasRetryDelay telling whether it is set.
 */
package evlenia;

import com.google.protobuf.Duration;

public interface RetryDelayOrBuilder extends
        MessageOrBuilder {

    Duration getRetryDelay();

    boolean hasRetryDelay();
}
