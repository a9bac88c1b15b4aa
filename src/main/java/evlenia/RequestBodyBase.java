package evlenia;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A request with a binary body (CompressedJsonBody's deflated batch): getUserAgent builds its address, HttpExecutor sends getBytes() as they are. */
public abstract class RequestBodyBase extends BaseRequest {
    public abstract String getUserAgent();

    public abstract void writeTo(OutputStream writer) throws IOException;

    @Override
    public String getUrl() {
        return getUserAgent();
    }

    @Override
    public void writeTo(RequestSink sink) {
    }

    public byte[] getBytes() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out);
        return out.toByteArray();
    }
}
