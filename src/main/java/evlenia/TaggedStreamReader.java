package evlenia;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.UUID;

public class TaggedStreamReader extends FilterStream {
    public final Serializable tag;

    public TaggedStreamReader(InputStream inputStream) {
        super(inputStream);
        this.tag = UUID.randomUUID();
    }

    public void rethrowIfTagged(Throwable throwable) throws IOException {
        gj.throwCauseIfTaggedWith(throwable, this.tag);
    }

    public boolean isTagged(Throwable throwable) {
        return gj.isTaggedWith(throwable, this.tag);
    }

    @Override
    public void handleError(IOException exception) throws IOException {
        throw new gj(exception, this.tag);
    }
}
