/*
 * Builds a tag from the default locale's lower-cased language, adding a decoded suffix with a
 * hyphen when the default country matches a decoded value, and returns null when no language is
 * available.
 */
package evlenia;

import android.text.TextUtils;

import java.util.Locale;

public final class LocaleTags {

    @NonNullValue
    public static final LocaleTags INSTANCE;

    @StaticAccessor
    @NullableValue
    public static final String getLocaleTag() {
        String language = null;

        String country = null;
        // Each lookup has its own try, so a failure in one leaves that variable null without
        // losing the other.
        try {
            language = Locale.getDefault().getLanguage();
        } catch (Exception e) {
        }
        try {
            country = Locale.getDefault().getCountry();
        } catch (Exception e) {
        }


        // A null or empty language returns null before any decoding happens.
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        byte[] language1 = {101, -84};
        ByteStringDecoder instance = StringDecoder3.decoder;

        String equals = instance.decode(language1, new byte[]{});
        String suffix;
        // The comparison ignores case; on a mismatch the suffix stays null and only the bare
        // language is returned.
        if (kotlin.text.StringsKt.equals(equals, country, true)) {
            byte[] country1 = {};
            suffix = instance.decode(country1, new byte[]{});
        } else {
            suffix = null;
        }

        IntrinsicsKt.checkNotNullPointer(language);

        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the lower-casing independent of the default locale's case rules.
        language = language.toLowerCase(locale);
        byte[] language2 = {};
        IntrinsicsKt.checkNotNullExpressionValue(language, instance.decode(language2, new byte[]{}));

        if (!TextUtils.isEmpty(suffix)) {
            return language + "-" + suffix;
        }
        return language;
    }

    static {
        INSTANCE = new LocaleTags();
    }
}
