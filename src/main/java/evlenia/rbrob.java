/*
 * Provides shared Charset constants and two helpers that fall back to the platform default charset
 * when given null.
 */
package evlenia;

import java.nio.charset.Charset;

public class rbrob {
    @Deprecated
    public static final Charset rrwsrrtt = Charset.forName("ISO-8859-1");
    @Deprecated
    public static final Charset tbrt = Charset.forName("US-ASCII");
    @Deprecated
    public static final Charset rb = Charset.forName("UTF-16");
    @Deprecated
    public static final Charset ussturs = Charset.forName("UTF-16BE");
    @Deprecated
    public static final Charset otsobuwuo = Charset.forName("UTF-16LE");
    @Deprecated
    public static final Charset resbr = Charset.forName("UTF-8");

    public static Charset rrwsrrtt(String name) {
        // A non-null name goes to Charset.forName, which throws for an unknown or malformed name
        // instead of falling back.
        return name == null ? Charset.defaultCharset() : Charset.forName(name);
    }

    public static Charset tbrt(Charset charset) {
        return charset == null ? Charset.defaultCharset() : charset;
    }

}
