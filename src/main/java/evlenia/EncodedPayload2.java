/*
 * Decodes a framed payload from a stream or a byte array: a header byte, a length, a CRC32, then
 * the body. The body is checked, XORed with the caller's byte, transformed and, if possible,
 * decoded into a value.
 */
package evlenia;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.zip.CRC32;

public class EncodedPayload2 {

    public static final boolean DEBUG = false;

    public final Class<?> valueType;
    public byte[] data;
    public InputStream input;

    public EncodedPayload2(byte[] data, Class<?> valueType)
    {
        this.data = data;
        this.valueType = valueType;
    }
    public Object readValue(byte magic) throws IOException
    {
        // Data read from a stream
        byte[] payload = null;
        int expectedChecksum = 0;
        if (input != null) {
            DataInputStream dis = new DataInputStream(input);

            // The header byte is read and dropped. readInt reads big-endian, and readFully throws
            // EOFException if fewer than length bytes follow.
            dis.readByte();

            int length = dis.readInt();
            expectedChecksum = dis.readInt();
            payload = new byte[length];
            dis.readFully(payload);
        }

        // Data read at once from a byte array; header byte and length are not used
        if (data != null) {
            // When both sources are set, this branch runs second, so its payload and checksum win.
            byte start = data[0];

            IntBytes.readInt(Arrays.copyOfRange(data, 1, 5));
            expectedChecksum = IntBytes.readInt(Arrays.copyOfRange(data, 5, 9));
            payload = Arrays.copyOfRange(data, 9, data.length);
        }

        CRC32 crc32 = new CRC32();
        crc32.update(payload);
        // Only the low 32 bits of the CRC are compared, and a mismatch returns null before any
        // byte changes.
        if (expectedChecksum != (int) crc32.getValue()) {
            return null;
        }

        for (int i = 0; i < payload.length; ++i) {
            payload[i] ^= magic;
        }

        byte[] decompress = ByteTransform.apply(payload);

        Object result = decompress;
        try {
            // If decoding throws, the transformed bytes are returned as they are.
            result = ValueDecoder.decode(ByteBuffer.wrap(decompress), new ValueDecoder());
        } catch (Exception e) {
        }

        return result;
    }

    public EncodedPayload2(InputStream input, Class<?> valueType)
    {
        this.input = input;
        this.valueType = valueType;
    }

    public final static String decoded = DecoderHolder.codec.toText(new byte[]{}, new byte[]{});
}
