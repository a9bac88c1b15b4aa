/*
 * Extends the commons-codec Encoder with a method that turns one byte array into another.
 */
package evlenia;

import org.apache.commons.codec.Encoder;
import org.apache.commons.codec.EncoderException;

public interface ByteTransformer extends Encoder {
    byte[] transformBytes(byte[] sourceBytes) throws EncoderException;
}
