package evlenia;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A simple wrapper that wraps an appendable as an output stream. Each byte is converted directly to
 * a character with no encoding involved.
 */
public class AppendableOutputStream <T extends Appendable> extends OutputStream {

    public final T appendable;

    public AppendableOutputStream(final T appendable) {
        this.appendable = appendable;
    }

    public T getAppendable() {
        return appendable;
    }

    @Override
    public void write(final int b) throws IOException {
        appendable.append((char) b);
    }
}
