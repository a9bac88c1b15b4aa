/*
 * Deflates a byte array with raw deflate at the fastest level and frames the output behind a
 * nine-byte header holding a mark byte, the compressed length and a checksum. Both builders send
 * the input through copy, which reuses a per-thread buffer, into a deflater that writes to an
 * output stream taking xorKey. compress copies the deflated bytes into a new array after the
 * header. compressWithHeader instead patches the header into the stream's own buffer and returns
 * the stream itself.
 */
package evlenia;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class Compressor {
    public static final boolean DEBUG = false;
    public static final String header = StringDecoder.INSTANCE.decode(
            new byte[] {}, new byte[] {(byte) 0xb4, (byte) 0xdc});
    public final byte[] data;

    public Compressor(byte[] data) {
        this.data = data;
    }

    /**
     * Moves bytes from in to out in chunks of up to 8192 bytes until read returns -1; neither
     * stream is flushed or closed here, so the caller must finish the sink.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = Compressor.buffer.get();
        int c;
        while ((c = in.read(buffer)) != -1) {
            out.write(buffer, 0, c);
        }
    }

    // Writes the 9-byte header into the front of the stream's own buffer
    public static XorChecksumOutputStream compressWithHeader(byte[] data, byte xorKey)
            throws IOException {
        ByteArrayInputStream byteIn = new ByteArrayInputStream(data);
        XorChecksumOutputStream byteOut = new XorChecksumOutputStream(data.length / 3, xorKey);
        DeflaterOutputStream deflaterOut = new DeflaterOutputStream(
                byteOut, new Deflater(Deflater.BEST_SPEED, true));
        copy(byteIn, deflaterOut);
        // The deflater is finished and closed before getPayloadLength and getChecksum are read, so
        // both cover the final deflate block.
        deflaterOut.finish();
        deflaterOut.close();
        byte[] bytes = byteOut.getBuffer();
        int deflatedLength = byteOut.getPayloadLength();
        int checksum = (int) byteOut.getChecksum();
        bytes[0] = 0x04;
        byte[] localBytes = UniqueId.toIntBytes(deflatedLength);
        bytes[1] = localBytes[0];
        bytes[2] = localBytes[1];
        bytes[3] = localBytes[2];
        bytes[4] = localBytes[3];
        byte[] checksumBytes = UniqueId.toIntBytes(checksum);
        bytes[5] = checksumBytes[0];
        bytes[6] = checksumBytes[1];
        bytes[7] = checksumBytes[2];
        bytes[8] = checksumBytes[3];
        return byteOut;
    }

    /**
     * Each thread gets its own 8192-byte array on first use, so copy allocates nothing per call
     * and no two threads share a buffer.
     */
    public static final ThreadLocal<byte[]> buffer = new ThreadLocal<byte[]>() {
        @Override
        public byte[] initialValue() {
            return new byte[8192];
        }
    };

    /**
     * Layout: byte 0 is the mark 0x04, bytes 1-4 the length of the compressed
     * data, bytes 5-8 its CRC32, then the compressed data from offset 9.
     */
    public byte[] compress(byte xorKey) throws IOException {
        ByteArrayInputStream byteIn = new ByteArrayInputStream(data);
        XorBufferOutputStream byteOut = new XorBufferOutputStream(data.length / 3, xorKey);
        DeflaterOutputStream deflaterOut = new DeflaterOutputStream(
                byteOut, new Deflater(Deflater.BEST_SPEED, true));
        byte[] compressed;
        try {
            copy(byteIn, deflaterOut);
            deflaterOut.finish();
            deflaterOut.close();
            compressed = byteOut.toByteArray();
        } catch (IOException e) {
            // A failure while deflating surfaces as IllegalStateException rather than IOException,
            // even though the method declares IOException.
            throw new IllegalStateException(e);
        } finally {
            IoUtils.closeQuietly(byteIn);
        }
        int deflatedLength = compressed.length;
        CRC32 crc32 = new CRC32();
        crc32.update(compressed);
        long checksum_ = crc32.getValue();
        // The cast keeps the low 32 bits of the unsigned CRC32 value: 0xFFFFFFFF becomes -1, and
        // the same four bytes go into the header.
        int checksum = (int) checksum_;
        // OFFSET is 9 because it holds the mark byte plus two 4-byte ints, so n compressed bytes
        // give an array of n + 9.
        byte[] result = new byte[compressed.length + OFFSET];
        result[0] = 0x04;
        byte[] localBytes = UniqueId.toIntBytes(deflatedLength);
        result[1] = localBytes[0];
        result[2] = localBytes[1];
        result[3] = localBytes[2];
        result[4] = localBytes[3];
        byte[] checksumBytes = UniqueId.toIntBytes(checksum);
        result[5] = checksumBytes[0];
        result[6] = checksumBytes[1];
        result[7] = checksumBytes[2];
        result[8] = checksumBytes[3];
        System.arraycopy(compressed, 0, result, OFFSET, compressed.length);
        return result;
    }

    private static final int OFFSET = 0x09;
}
