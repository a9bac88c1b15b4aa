/*
 * An Appendable that discards every character and returns itself so chained appends keep working.
 * One shared INSTANCE is enough because it holds no state.
 */
package evlenia;

import java.io.IOException;

/**
 * An {@link Appendable} that ignores all appends. Similar to /dev/null.
 */
public class NullAppendable implements Appendable {

    public static final NullAppendable INSTANCE = new NullAppendable();

    @Override
    public Appendable append(char c) throws IOException {
        return this;
    }

    @Override
    public Appendable append(CharSequence str) throws IOException {
        return this;
    }

    @Override
    public Appendable append(CharSequence str, int i1, int i2) throws IOException {
        return this;
    }
}
