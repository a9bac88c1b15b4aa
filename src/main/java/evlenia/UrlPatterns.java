/*
 * Holds regular-expression source text for parts of a URL as public constants, each annotated with
 * InjectedLanguage naming RegExp. They are plain Strings, not compiled Pattern objects.
 */
package evlenia;

public class UrlPatterns {

    @InjectedLanguage(value = "RegExp")
    public static final String hostPattern = "";

    @InjectedLanguage(value = "RegExp")
    public static final String portPattern = "";

    @InjectedLanguage(value = "RegExp")
    public static final String addressPattern = "";

    @InjectedLanguage(value = "RegExp")
    public static final String domainPattern = "";

    @InjectedLanguage(value = "RegExp")
    public static final String pathPattern = "";

    @InjectedLanguage(value = "RegExp")
    public static final String schemePattern = "";

    @InjectedLanguage(value = "RegExp")
    public static final String delimiterPattern = "";

}
