package evlenia;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

public final class CharsetCodingUtils {
    public static CharsetDecoder createDecoder(CodecConfig codecConfig) {
        if (codecConfig == null) return null;

        Charset charset = codecConfig.getCharset();
        CodingErrorAction malformedAction = codecConfig.getMalformedInputAction();
        CodingErrorAction unmappableAction = codecConfig.getUnmappableCharacterAction();

        if (charset != null) {
            return charset.newDecoder()
                    .onMalformedInput(malformedAction != null ? malformedAction : CodingErrorAction.REPORT)
                    .onUnmappableCharacter(unmappableAction != null ? unmappableAction : CodingErrorAction.REPORT);
        } else {
            return null;
        }
    }

    public static CharsetEncoder createEncoder(CodecConfig codecConfig) {
        if (codecConfig == null) return null;

        Charset charset = codecConfig.getCharset();
        if (charset != null) {
            CodingErrorAction malformedAction = codecConfig.getMalformedInputAction();
            CodingErrorAction unmappableAction = codecConfig.getUnmappableCharacterAction();

            return charset.newEncoder()
                    .onMalformedInput(malformedAction != null ? malformedAction : CodingErrorAction.REPORT)
                    .onUnmappableCharacter(unmappableAction != null ? unmappableAction : CodingErrorAction.REPORT);
        } else {
            return null;
        }
    }
}
