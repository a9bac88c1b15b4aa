package evlenia;

import java.util.Arrays;

/**
 * The exception thrown when the ABI of a shared library is not supported.
 */
public class UnsupportedAbiException extends RuntimeException {

    public UnsupportedAbiException(final String library,
                                   final String[] wantedABIs,
                                   final String[] supportedABIs) {
        super(StringDecoder.decode(new byte[]{}, new byte[]{}) + library +
              StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.toString(wantedABIs) +
              StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.toString(supportedABIs) +
              StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
