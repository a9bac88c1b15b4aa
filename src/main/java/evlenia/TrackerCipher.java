package evlenia;

/** Decoder stand-in under the attribution code's name: decodes nothing, hands back the data (StringDecoder's). */
public class TrackerCipher extends StringDecoder {
}
