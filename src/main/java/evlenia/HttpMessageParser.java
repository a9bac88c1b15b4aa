package evlenia;

/**
 * Operations that take a buffer and one message element and return a buffer.
 */
public interface HttpMessageParser {
    ParseSource parseHeader(ParseSource content, HttpHeader message);
    ParseSource parseEntity(ParseSource content, HttpEntity message);
    ParseSource parseTrailer(ParseSource content, HttpTrailer message);
    ParseSource parseStatusLine(ParseSource content, HttpStatusLine message);
}
