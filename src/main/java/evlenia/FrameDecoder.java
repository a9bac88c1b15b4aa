/*
 * Maps a successful API response to a DownloadResult. It reads a framed body and checks the
 * payload's CRC32, then runs the payload through XorInflaterInputStream with byte 0x7F and passes
 * the bytes to the subclass's isValid. Code 0 means a valid payload. Code -3 covers any read,
 * checksum, decode or validation failure.
 */
package evlenia;

import okio.BufferedSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

public abstract class FrameDecoder extends ResultMapper {

    public abstract boolean isValid(ByteBuffer body);

    @Override
    public DownloadResult mapSuccess(ApiResult response) {
        DownloadResult result = new DownloadResult(-3, response.getStatusCode());
        BufferedSource source = response.getBody().source();

        try {
            // frame layout: marker byte 9, payload length, CRC32 of payload, payload
            if (source.readByte() == 9) {
                int requestLen = source.readInt();
                // The stored checksum is read as a signed int and widened to long, while the
                // computed CRC is cast to int. Both sides stay signed: a CRC of 0xFFFFFFFF is -1
                // on each side and still compares equal.
                long checksumUploaded = source.readInt();
                byte[] bytes = new byte[requestLen];
                source.readFully(bytes);

                long timeTaken = System.currentTimeMillis() - response.getRequestTime();
                if (timeTaken <= 0) {
                    timeTaken = 1;
                }

                CRC32 crc = new CRC32();
                crc.update(bytes);
                int checksumCalculated = (int) crc.getValue();

                if (checksumCalculated == checksumUploaded) {
                    result = decodeBody(bytes);
                    // decodeBody sets status 200 or leaves it unset, so this replaces it with the
                    // real response status.
                    result.statusCode = response.getStatusCode();
                }
            }

        } catch (Exception ignored) {
        }

        return result;
    }

    public final DownloadResult decodeBody(byte[] body) {
        XorInflaterInputStream inflaterStream = new XorInflaterInputStream(new ByteArrayInputStream(body), (byte) 0x7F);
        DownloadResult result;
        try {
            byte[] read = IoUtils.readBytes(inflaterStream);
            if (isValid(ByteBuffer.wrap(read))) {
                result = new DownloadResult(0, 200);
            } else {
                result = new DownloadResult(-3);
            }

        } catch (Exception e) {
            // decodeBody catches its own exceptions, so the catch in mapSuccess only sees failures
            // in frame reading and the checksum step.
            result = new DownloadResult(-3, 200);
        } finally {
            try {
                inflaterStream.close();
            } catch (IOException ignored) {
            }
        }

        return result;
    }

}
