/*
 * Static string-to-number and number-to-string helpers written as Kotlin-style extensions, each
 * taking its receiver as the first parameter. Throwing variants null-check the receiver, validate
 * any radix through CharsKt.checkRadix, then delegate to the JDK parse or toString method. The
 * OrNull variants return null instead of throwing, either by testing NumberPatterns.DECIMAL_STRING
 * before parsing and catching NumberFormatException, or, for BigInteger, by checking every
 * character against the radix.
 */
package evlenia;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import kotlin.Deprecated;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

@SourceDebugExtension({"SMAP\nStringNumberConversionsJVM.kt\nKotlin\n*S Kotlin\n*F\n+ 1 StringNumberConversionsJVM.kt\nkotlin/text/StringsKt__StringNumberConversionsJVMKt\n*L\n1#1,283:1\n274#1,7:284\n274#1,7:291\n274#1,7:298\n274#1,7:305\n*S KotlinDebug\n*F\n+ 1 StringNumberConversionsJVM.kt\nkotlin/text/StringsKt__StringNumberConversionsJVMKt\n*L\n151#1:284,7\n158#1:291,7\n238#1:298,7\n249#1:305,7\n*E\n"})
public class StringNumberConversionsKt extends NumberConversionsBase {

    // Throws NumberFormatException for text that is not an integer or lies outside -128..127, such
    // as "200".
    @InlineOnly
    public static final byte toByte(String $this$toByte) {
        IntrinsicsKt.checkNotNullSafe($this$toByte, "<this>");
        return Byte.parseByte($this$toByte);
    }

    // The radix is validated before parsing; toByte("7f", 16) gives 127, while "80" in base 16 is
    // 128 and throws.
    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte toByte(String $this$toByte, int radix) {
        IntrinsicsKt.checkNotNullSafe($this$toByte, "<this>");
        return Byte.parseByte($this$toByte, CharsKt.checkRadix(radix));
    }

    // The byte is widened to int, so the sign is kept: (byte) -1 in radix 16 gives "-1", not "ff".
    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final String byteToString(byte $this$toString, int radix) {
        String string = Integer.toString($this$toString, CharsKt.checkRadix(CharsKt.checkRadix(radix)));
        IntrinsicsKt.checkNotNullExpressionValue(string, "toString(this, checkRadix(radix))");
        return string;
    }

    // Accepts -32768..32767; anything outside throws NumberFormatException.
    @InlineOnly
    public static final short toShort(String $this$toShort) {
        IntrinsicsKt.checkNotNullSafe($this$toShort, "<this>");
        return Short.parseShort($this$toShort);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short toShort(String $this$toShort, int radix) {
        IntrinsicsKt.checkNotNullSafe($this$toShort, "<this>");
        return Short.parseShort($this$toShort, CharsKt.checkRadix(radix));
    }

    // Signed like byteToString: (short) -255 in radix 16 gives "-ff".
    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final String shortToString(short $this$toString, int radix) {
        String string = Integer.toString($this$toString, CharsKt.checkRadix(CharsKt.checkRadix(radix)));
        IntrinsicsKt.checkNotNullExpressionValue(string, "toString(this, checkRadix(radix))");
        return string;
    }

    // Integer.parseInt accepts one leading '+' or '-' but no spaces.
    @InlineOnly
    public static final int toInt(String $this$toInt) {
        IntrinsicsKt.checkNotNullSafe($this$toInt, "<this>");
        return Integer.parseInt($this$toInt);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final int toInt(String $this$toInt, int radix) {
        IntrinsicsKt.checkNotNullSafe($this$toInt, "<this>");
        return Integer.parseInt($this$toInt, CharsKt.checkRadix(radix));
    }

    // Negative values keep a minus sign: -255 in radix 16 gives "-ff".
    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final String intToString(int $this$toString, int radix) {
        String string = Integer.toString($this$toString, CharsKt.checkRadix(radix));
        IntrinsicsKt.checkNotNullExpressionValue(string, "toString(this, checkRadix(radix))");
        return string;
    }

    @InlineOnly
    public static final long toLong(String $this$toLong) {
        IntrinsicsKt.checkNotNullSafe($this$toLong, "<this>");
        return Long.parseLong($this$toLong);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final long toLong(String $this$toLong, int radix) {
        IntrinsicsKt.checkNotNullSafe($this$toLong, "<this>");
        return Long.parseLong($this$toLong, CharsKt.checkRadix(radix));
    }

    // Same signed output as intToString, over the full long range.
    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final String longToString(long $this$toString, int radix) {
        String string = Long.toString($this$toString, CharsKt.checkRadix(radix));
        IntrinsicsKt.checkNotNullExpressionValue(string, "toString(this, checkRadix(radix))");
        return string;
    }

    // Float.parseFloat trims surrounding whitespace and accepts forms such as "NaN" and
    // "Infinity".
    @InlineOnly
    public static final float toFloat(String $this$toFloat) {
        IntrinsicsKt.checkNotNullSafe($this$toFloat, "<this>");
        return Float.parseFloat($this$toFloat);
    }

    @InlineOnly
    public static final double toDouble(String $this$toDouble) {
        IntrinsicsKt.checkNotNullSafe($this$toDouble, "<this>");
        return Double.parseDouble($this$toDouble);
    }

    // True only for "true" in any letter case; any other non-null text gives false and nothing is
    // thrown.
    @Deprecated(message = "Use Kotlin compiler 1.4 to avoid deprecation warning.")
    @DeprecatedSinceKotlin(hiddenSince = "1.4")
    @InlineOnly
    public static final boolean toBoolean(String $this$toBoolean) {
        IntrinsicsKt.checkNotNullSafe($this$toBoolean, "<this>");
        return Boolean.parseBoolean($this$toBoolean);
    }

    // Has no null check; Boolean.parseBoolean(null) returns false, so null maps to false.
    @InlineOnly
    @SinceKotlin(version = "1.4")
    @JvmName(name = "toBooleanNullable")
    public static final boolean toBooleanNullable(String $this$toBoolean) {
        return Boolean.parseBoolean($this$toBoolean);
    }

    // No whitespace or '+' handling beyond what the BigInteger constructor allows; bad text throws
    // NumberFormatException.
    @InlineOnly
    @SinceKotlin(version = "1.2")
    public static final BigInteger toBigInteger(String $this$toBigInteger) {
        IntrinsicsKt.checkNotNullSafe($this$toBigInteger, "<this>");
        return new BigInteger($this$toBigInteger);
    }

    @InlineOnly
    @SinceKotlin(version = "1.2")
    public static final BigInteger toBigInteger(String $this$toBigInteger, int radix) {
        IntrinsicsKt.checkNotNullSafe($this$toBigInteger, "<this>");
        return new BigInteger($this$toBigInteger, CharsKt.checkRadix(radix));
    }

    @InlineOnly
    @SinceKotlin(version = "1.2")
    public static final BigDecimal toBigDecimal(String $this$toBigDecimal) {
        IntrinsicsKt.checkNotNullSafe($this$toBigDecimal, "<this>");
        return new BigDecimal($this$toBigDecimal);
    }

    // Rounds to the context's precision: "1.2345" with 3 digits gives 1.23.
    @InlineOnly
    @SinceKotlin(version = "1.2")
    public static final BigDecimal toBigDecimal(String $this$toBigDecimal, MathContext mathContext) {
        IntrinsicsKt.checkNotNullSafe($this$toBigDecimal, "<this>");
        IntrinsicsKt.checkNotNullSafe(mathContext, "mathContext");
        return new BigDecimal($this$toBigDecimal, mathContext);
    }

    // Validates before constructing so no exception is needed. Empty text gives null; a single
    // character must be a digit, so "-" alone gives null; longer text may start with '-' and every
    // later character must be a digit. "-1a" in radix 16 gives -26, while "+5" gives null because
    // '+' is not a digit.
    @Nullable
    @SinceKotlin(version = "1.2")
    public static final BigInteger toBigIntegerOrNull(@NotNull String $this$toBigIntegerOrNull, int radix) {
        IntrinsicsKt.checkNotNullSafe($this$toBigIntegerOrNull, "<this>");
        CharsKt.checkRadix(radix);
        int length = $this$toBigIntegerOrNull.length();
        if (length == 0)
            return null;
        int start = 0;
        if (length != 1) {
            if ($this$toBigIntegerOrNull.charAt(0) == '-')
                start = 1;
            for (int i = start; i < length; i++) {
                if (CharsKt.digitOf($this$toBigIntegerOrNull.charAt(i), radix) < 0)
                    return null;
            }
        } else if (CharsKt.digitOf($this$toBigIntegerOrNull.charAt(0), radix) < 0) {
            return null;
        }
        return new BigInteger($this$toBigIntegerOrNull, CharsKt.checkRadix(radix));
    }

    // Parses only strings that look like a decimal number; anything else yields null.
    public static final <T> T toOrNull(String str, Function1<? super String, ? extends T> parser) {
        T result = null;

        try {
            // The pattern test runs first so the parser only sees matching text; a
            // NumberFormatException from the parser still becomes null, while other exceptions
            // propagate.
            if (NumberPatterns.DECIMAL_STRING.matches(str))
                result = parser.invoke(str);
        } catch (NumberFormatException e) {
            result = null;
        }

        return result;
    }

    @Nullable
    @SinceKotlin(version = "1.1")
    public static final Float toFloatOrNull(@NotNull String $this$toFloatOrNull) {
        IntrinsicsKt.checkNotNullSafe($this$toFloatOrNull, "<this>");
        Float f = null;

        try {
            // Null comes back either when the pattern rejects the text or when parsing throws; the
            // result is boxed.
            if (NumberPatterns.DECIMAL_STRING.matches($this$toFloatOrNull))
                f = Float.parseFloat($this$toFloatOrNull);
        } catch (NumberFormatException var3) {
            f = null;
        }

        return f;
    }

    @Nullable
    @SinceKotlin(version = "1.1")
    public static final Double toDoubleOrNull(@NotNull String $this$toDoubleOrNull) {
        IntrinsicsKt.checkNotNullSafe($this$toDoubleOrNull, "<this>");
        Double d = null;

        try {
            // Same two-stage filter as toFloatOrNull, producing a boxed Double.
            if (NumberPatterns.DECIMAL_STRING.matches($this$toDoubleOrNull))
                d = Double.parseDouble($this$toDoubleOrNull);
        } catch (NumberFormatException var3) {
            d = null;
        }

        return d;
    }

    @Nullable
    @SinceKotlin(version = "1.2")
    public static final BigDecimal toBigDecimalOrNull(@NotNull String $this$toBigDecimalOrNull) {
        IntrinsicsKt.checkNotNullSafe($this$toBigDecimalOrNull, "<this>");
        BigDecimal bd = null;

        try {
            // Text that matches the pattern but that BigDecimal rejects still yields null through
            // the catch.
            if (NumberPatterns.DECIMAL_STRING.matches($this$toBigDecimalOrNull))
                bd = new BigDecimal($this$toBigDecimalOrNull);
        } catch (NumberFormatException var3) {
            bd = null;
        }

        return bd;
    }

    @Nullable
    @SinceKotlin(version = "1.2")
    public static final BigDecimal toBigDecimalOrNull(@NotNull String $this$toBigDecimalOrNull, @NotNull MathContext mathContext) {
        IntrinsicsKt.checkNotNullSafe($this$toBigDecimalOrNull, "<this>");
        IntrinsicsKt.checkNotNullSafe(mathContext, "mathContext");
        BigDecimal bd = null;

        try {
            // Same as the single-argument form, with the result rounded to mathContext.
            if (NumberPatterns.DECIMAL_STRING.matches($this$toBigDecimalOrNull))
                bd = new BigDecimal($this$toBigDecimalOrNull, mathContext);
        } catch (NumberFormatException var4) {
            bd = null;
        }

        return bd;
    }

    @Nullable
    @SinceKotlin(version = "1.2")
    public static final BigInteger toBigIntegerOrNull(@NotNull String $this$toBigInteger) {
        IntrinsicsKt.checkNotNullSafe($this$toBigInteger, "<this>");
        // Delegates with radix 10, so "12" gives 12 and "" gives null.
        return toBigIntegerOrNull($this$toBigInteger, 10);
    }
}
