/*
 * Runs two IO consumers in turn on the same value, first then second; if the first throws, the
 * second does not run. Each andThen call nests the existing pair inside a new chain.
 */
package evlenia;

import java.io.IOException;
import org.apache.commons.io.function.IOConsumer;

public final class ChainedConsumer implements IOConsumer {
    public final IOConsumer first;
    public final IOConsumer second;

    public ChainedConsumer(IOConsumer first, IOConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object t) throws IOException {
        this.first.accept(t);
        this.second.accept(t);
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
        return new ChainedConsumer(this, after);
    }
}
