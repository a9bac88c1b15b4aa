package evlenia;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.jacoco.core.data.ExecutionData;
import org.jacoco.core.data.IExecutionDataVisitor;
import org.jacoco.core.data.ISessionInfoVisitor;
import org.jacoco.core.data.SessionInfo;
import org.jacoco.core.internal.data.CompactDataOutput;

public class TraceStreamWriter implements ISessionInfoVisitor, IExecutionDataVisitor {

    public final CompactDataOutput out;
    public static final byte VERSION = 1;
    public static final byte TAG_ENTRY = 16; // tag span
    public static final byte TAG_EVENT = 17; // tag event

    /**
     * Magic chars written after the version byte at the beginning of the stream.
     */
    public static final char MAGIC_HIGH = 0xC0C0;
    public static final char MAGIC_LOW = 0x1007;

    /**
     * Wraps the given stream and writes the header to it.
     */
    public TraceStreamWriter(OutputStream out) throws IOException {
        this.out = new CompactDataOutput(out);
        writeHeader();
    }

    /**
     * Returns the header info: {@code VERSION}, {@code MAGIC_HIGH}, {@code MAGIC_LOW}.
     */
    public static final byte[] encodeHeader() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            new TraceStreamWriter(out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    /**
     * Writes the encoded {@link ExecutionData} if it is recorded.
     */
    @Override
    public void visitClassExecution(ExecutionData event) {
        if (event.hasHits()) {
            try {
                out.writeByte(TAG_EVENT);
                out.writeLong(event.getId());
                out.writeUTF(event.getName());
                out.writeBooleanArray(event.getProbes());
            } catch (IOException io) {
                throw new RuntimeException(io);
            }
        }
    }

    public final void writeHeader() throws IOException {
        out.writeByte(VERSION);
        out.writeChar(MAGIC_HIGH);
        out.writeChar(MAGIC_LOW);
    }

    /**
     * Writes the encoded {@link SessionInfo}.
     */
    @Override
    public void visitSessionInfo(SessionInfo span) {
        try {
            out.writeByte(TAG_ENTRY);
            out.writeUTF(span.getId());
            out.writeLong(span.getStartTimeStamp());
            out.writeLong(span.getDumpTimeStamp());
        } catch (IOException io) {
            throw new RuntimeException(io);
        }
    }

    public void flush() throws IOException {
        out.flush();
    }
}
