/*
 * Turns a download response body into a DownloadResult. mapSuccess reads a short and a type byte,
 * and for type 7 it reads a size, a CRC32 and a payload block that must match that checksum.
 * parseBytes inflates the block through XorInflaterInputStream, and parseHeader walks the entries
 * of the resulting RootTable. While doing so it records a status flag and a version in fields kept
 * across calls. A status of 0 or 1 is stored through PromptHelper and logged. Every failure path
 * yields code -3.
 */
package evlenia;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.zip.CRC32;

public class ResponseParser extends ResultMapper {
    public PayloadEncoder store;
    /**
     * -1 means no status entry has been matched. The field is not reset between parses, so an
     * earlier parse's 0 or 1 stays until another status entry is seen.
     */
    public int status = -1;
    public int version = 0;

    public ResponseParser(PayloadEncoder store) {
        this.store = store;
    }

    /**
     * Returns the table only when its root status is 0; otherwise it returns null, which
     * parseBytes maps to -3.
     */
    public final RootTable parseHeader(ByteBuffer buf) {
        int count;
        RootTable entry = RootTable.fromBuffer(buf);
        entry.seekRoot();
        short status = entry.readStatus();
        entry.skipPadding();
        count = entry.getEntryCount();
        if (status == 0) {
            for (int i = 0; i < count; i++) {
                BufferTable2 val = entry.getEntry(i);
                String header = val.getName();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(header)) {
                    String ad = val.getValue();
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ad)) {
                        this.status = 1;
                    } else {
                        this.status = 0;
                    }
                    // NetworkMonitor.stop runs for every matching status entry, whichever value
                    // the entry carries.
                    NetworkMonitor.stop();
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(val.getName())) {
                    String bundle = val.getValue();
                    if (!TextUtils.isEmpty(bundle)) {
                        try {
                            // A non-numeric value leaves version unchanged because the parse
                            // exception is swallowed.
                            version = Integer.parseInt(bundle);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            // Only a reached 0 or 1 is stored and logged; -1 skips both.
            if (this.status == 0 || this.status == 1) {
                PromptHelper.setPromptShown(this.status == 1);
                String value = "" + this.status;
                AppStartup.logSimpleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
            return entry;
        }
        return null;
    }

    @Override
    public DownloadResult mapSuccess(ApiResult response) {
        // Default -3 result with the HTTP code. It is returned when the header can't be read, when
        // the type isn't 7, when the CRC differs, or when a later read throws.
        DownloadResult result = new DownloadResult(-3, response.getStatusCode());
        BufferedSource buffer = response.getBody().source();
        byte type;
        try {
            // The short is read only to move past it; its value isn't checked.
            short signature = buffer.readShort();
            type = buffer.readByte();
        } catch (Exception e) {
            return result;
        }
        Objects.requireNonNull(store);
        if (type == 7) {
            try {
                int compressedSize = buffer.readInt();
                int crc32 = buffer.readInt();
                byte[] compressed = readExactly(buffer, compressedSize);
                long downloadSpeed = (compressedSize + 9) / Math.max(System.currentTimeMillis() - response.getRequestTime(), 1L);
                CRC32 crc = new CRC32();
                crc.update(compressed);
                // getValue returns the unsigned checksum in a long. The int cast keeps the low 32
                // bits, so it compares equal to the signed int read from the stream.
                int value = (int) crc.getValue();
                if (value == crc32) {
                    result = parseBytes(compressed);
                    // parseBytes reports 200 on success, so the real response status replaces it.
                    result.statusCode = response.getStatusCode();
                }
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Reads exactly size bytes in chunks of at most 8192, so the buffer grows only as data
     * arrives. For example, 20000 is read as 8192, 8192 and then 3616. A size of 0 returns an
     * empty array, and readFully throws if the source ends early.
     */
    private static byte[] readExactly(BufferedSource source, int size) throws Exception {
        if (size < 0) {
            throw new IOException("Invalid payload size: " + size);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, 8192));
        int remaining = size;
        while (remaining > 0) {
            byte[] chunk = new byte[Math.min(remaining, 8192)];
            source.readFully(chunk);
            out.write(chunk, 0, chunk.length);
            remaining -= chunk.length;
        }
        return out.toByteArray();
    }

    public final DownloadResult parseBytes(byte[] bytes) {
        Objects.requireNonNull(store);
        // The stream is closed in the finally block whichever branch returns.
        XorInflaterInputStream resultStream = new XorInflaterInputStream(new ByteArrayInputStream(bytes), (byte) 101);
        try {
            byte[] fullBytes = FrameReader.readAll(resultStream);
            ByteBuffer buf = ByteBuffer.wrap(fullBytes);
            RootTable table = parseHeader(buf);
            if (table != null) {
                // A table maps to code 0 with 200. A null table maps to -3 through the
                // one-argument constructor, and any exception maps to -3 with 200.
                return new DownloadResult(0, 200);
            } else {
                return new DownloadResult(-3);
            }
        } catch (Exception e) {
            return new DownloadResult(-3, 200);
        } finally {
            try {
                resultStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
