/*
 * Picks a decompressor from a content-encoding name and applies it to byte arrays. The constructor
 * trims the name and maps "deflate" or "gzip", ignoring case, to a Decoder2. getInstance keeps the
 * first instance it builds, so later encoding arguments are ignored. decode returns null when no
 * decoder was chosen.
 */
package evlenia;

import android.text.TextUtils;

/**
 * It's a static instance per process life cylce.
 */
public class ContentDecoder {
    public String encoding;
    public static ContentDecoder instance=null;
    public Decoder2 decoder;
    public ContentDecoder() {
    }
    public ContentDecoder(String encoding) {
        if (!TextUtils.isEmpty(encoding)) {
            this.encoding = encoding.trim();
            Decoder2 decoder = null;
            if ("deflate".equalsIgnoreCase(this.encoding)) {
                decoder = new DeflateCompressor();
            } else if ("gzip".equalsIgnoreCase(this.encoding)) {
                decoder = new GzipCompressor();
            } else {
                // Any other name keeps the trimmed encoding but leaves decoder null, so decode
                // returns null.
                return;
            }
            this.decoder = decoder;
        }
    }
    public static final ContentDecoder getInstance(String encoding){
        if (instance == null) {
            instance = new ContentDecoder(encoding);
        }
        return instance;
    }
    /**
     * Returns the accepted encodings.
     */
    public static String getAcceptEncoding() {
          return "gzip,deflate";
    }

    /**
     * Returns the decoded result of the value.
     * 
     */
    public byte[] decode(byte[] ret) {
        if (TextUtils.isEmpty(encoding) || decoder == null) {
            return null;
        }
        return decoder.compress(ret);
    }
}
