package evlenia;

import java.io.OutputStream;

public class NullSafeOutputStream extends BaseOutputStream {
    @Deprecated
    public NullSafeOutputStream(OutputStream out) {
        super(out);
    }

    public static NullSafeOutputStream wrap(final OutputStream out) {
        return new NullSafeOutputStream(out);
    }

    @Override
    public void close() {
        out = NullStream.INSTANCE;
    }

}
