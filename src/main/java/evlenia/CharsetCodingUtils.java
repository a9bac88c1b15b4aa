/*
 * Builds a charset decoder or encoder from an Apache HttpCore ConnectionConfig. Either method
 * returns null when the config is null or has no charset. When the config gives no action for
 * malformed or unmappable input, that case defaults to CodingErrorAction.REPORT, so bad input
 * raises an error instead of being replaced or skipped.
 */
package evlenia;

import org.apache.http.config.ConnectionConfig;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

public final class CharsetCodingUtils {
    /**
     * The error actions are read before the charset check but used only when a charset is present.
     */
    public static CharsetDecoder createDecoder(ConnectionConfig codecConfig) {
        if (codecConfig == null) return null;

        Charset charset = codecConfig.getCharset();
        CodingErrorAction malformedAction = codecConfig.getMalformedInputAction();
        CodingErrorAction unmappableAction = codecConfig.getUnmappableInputAction();

        if (charset != null) {
            return charset.newDecoder()
                    .onMalformedInput(malformedAction != null ? malformedAction : CodingErrorAction.REPORT)
                    .onUnmappableCharacter(unmappableAction != null ? unmappableAction : CodingErrorAction.REPORT);
        } else {
            return null;
        }
    }

    public static CharsetEncoder createEncoder(ConnectionConfig codecConfig) {
        if (codecConfig == null) return null;

        Charset charset = codecConfig.getCharset();
        // Here the error actions are read only once a charset exists; the result matches
        // createDecoder's for the same config.
        if (charset != null) {
            CodingErrorAction malformedAction = codecConfig.getMalformedInputAction();
            CodingErrorAction unmappableAction = codecConfig.getUnmappableInputAction();

            return charset.newEncoder()
                    .onMalformedInput(malformedAction != null ? malformedAction : CodingErrorAction.REPORT)
                    .onUnmappableCharacter(unmappableAction != null ? unmappableAction : CodingErrorAction.REPORT);
        } else {
            return null;
        }
    }
}
