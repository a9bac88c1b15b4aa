package evlenia;

import java.io.IOException;

public final class ChainedConsumer implements ThrowingConsumer {
    public final ThrowingConsumer first;
    public final ThrowingConsumer second;

    public ChainedConsumer(ThrowingConsumer first, ThrowingConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object t) throws IOException {
        ThrowingConsumers.accept(this.first, this.second, t);
    }

    @Override
    public ThrowingConsumer andThen(ThrowingConsumer after) {
        return ThrowingConsumers.andThen(this, after);
    }
}
