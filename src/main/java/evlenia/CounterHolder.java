/*
 * Adds one public AtomicLong counter, starting at zero, to CounterHolderBase.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicLong;

public class CounterHolder extends CounterHolderBase {

    public final AtomicLong counter = new AtomicLong();
}
