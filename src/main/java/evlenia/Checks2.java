/*
 * Guard helpers that throw AppException2 when a condition is false or a reference is null, with
 * the message built by MessageFormatter.format from a template and its arguments. Most overloads
 * of checkArgument take fixed int, long, char or Object parameters and box the primitives with
 * valueOf only inside the failure branch, so a passing check does no boxing, creates no array and
 * does no formatting. checkNotNull returns its argument, so it can check and assign in one
 * expression.
 */
package evlenia;

@ValidationMarker
@UtilityMarker
public final class Checks2 {
    /**
     * With exactly one Object argument, Java overload resolution picks this version over the
     * varargs one, so no Object[] is built on the call.
     */
    public static void checkArgument(
            boolean expression,
            String errorMessageTemplate,
            @IgnorableReturnMarker Object errorMessageArg) {
        if (!expression) {
            throw new AppException2(MessageFormatter.format(errorMessageTemplate, errorMessageArg));
        }
    }

    /**
     * The varargs fallback serves argument lists that no fixed overload matches; the Java compiler
     * builds the argument array at every call, even when the check passes.
     */
    public static void checkArgument(
            boolean expression,
            String errorMessageTemplate,
            @IgnorableReturnMarker Object... errorMessageArgs) {
        if (!expression) {
            throw new AppException2(MessageFormatter.format(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * Four Object parameters let a four-argument message avoid the varargs array.
     */
    public static void checkArgument(
            boolean b,
            String errorMessageTemplate,
            @IgnorableReturnMarker Object p1,
            @IgnorableReturnMarker Object p2,
            @IgnorableReturnMarker Object p3,
            @IgnorableReturnMarker Object p4) {
        if (!b) {
            throw new AppException2(MessageFormatter.format(errorMessageTemplate, p1, p2, p3, p4));
        }
    }

    /**
     * When both arguments are ints, Java picks the int,int overload instead, because it needs no
     * widening; this one takes longs, or an int paired with a long.
     */
    public static void checkArgument(
            boolean b, String errorMessageTemplate, long p1, long p2) {
        if (!b) {
            // Long.valueOf boxes the values only after the check has failed, just before
            // formatting.
            throw new AppException2(
                    MessageFormatter.format(errorMessageTemplate, Long.valueOf(p1), Long.valueOf(p2)));
        }
    }

    /**
     * Returns the same reference when it is non-null, so a caller can write field =
     * checkNotNull(value, template) and get the value back unchanged.
     */
    @ApiMarker3
    public static <T> T checkNotNull(
            @IgnorableReturnMarker T reference,
            String errorMessageTemplate,
            @IgnorableReturnMarker Object... errorMessageArgs) {
        if (reference == null) {
            // The message is formatted only on the null path; the varargs array itself is still
            // built by the caller on every call.
            throw new AppException2(MessageFormatter.format(errorMessageTemplate, errorMessageArgs));
        }
        return reference;
    }

    public static void checkArgument(
            boolean b, String errorMessageTemplate, @IgnorableReturnMarker Object p1, int p2) {
        if (!b) {
            throw new AppException2(
                    MessageFormatter.format(errorMessageTemplate, p1, Integer.valueOf(p2)));
        }
    }

    /**
     * Two int parameters avoid both widening to long and the varargs array.
     */
    public static void checkArgument(
            boolean b, String errorMessageTemplate, int p1, int p2) {
        if (!b) {
            throw new AppException2(
                    MessageFormatter.format(errorMessageTemplate, Integer.valueOf(p1), Integer.valueOf(p2)));
        }
    }

    public static void checkArgument(
            boolean b, String errorMessageTemplate, @IgnorableReturnMarker Object p1, long p2) {
        if (!b) {
            throw new AppException2(
                    MessageFormatter.format(errorMessageTemplate, p1, Long.valueOf(p2)));
        }
    }

    public static void checkArgument(
            boolean b, String errorMessageTemplate, char p1, long p2) {
        if (!b) {
            // The char is boxed with Character.valueOf, so the formatter receives a Character
            // object rather than the char's numeric code as a number.
            throw new AppException2(
                    MessageFormatter.format(errorMessageTemplate, Character.valueOf(p1), Long.valueOf(p2)));
        }
    }

    /**
     * int then char; the order of the boxed values matches the order of the parameters in the
     * template.
     */
    public static void checkArgument(
            boolean b,
            String errorMessageTemplate,
            int p1,
            char p2
    ) {
        if (!b) {
            throw new AppException2(
                    MessageFormatter.format(errorMessageTemplate, Integer.valueOf(p1), Character.valueOf(p2)));
        }
    }

    /**
     * Both chars reach the formatter as Character objects, not as numbers.
     */
    public static void checkArgument(
            boolean b,
            String errorMessageTemplate,
            char p1,
            char p2
    ) {
        if (!b) {
            throw new AppException2(
                    MessageFormatter.format(errorMessageTemplate, Character.valueOf(p1), Character.valueOf(p2)));
        }
    }

    public static void checkArgument(
            boolean b,
            String errorMessageTemplate,
            char p1,
            @IgnorableReturnMarker Object p2
    ) {
        if (!b) {
            throw new AppException2(
                    MessageFormatter.format(errorMessageTemplate, Character.valueOf(p1),
                            p2));
        }
    }

    public static void checkArgument(
            boolean b,
            String errorMessageTemplate,
            long p1,
            @IgnorableReturnMarker Object p2
    ) {
        if (!b) {
            throw new AppException2(
                    MessageFormatter.format(errorMessageTemplate, Long.valueOf(p1),
                            p2));
        }
    }

    public static void checkArgument(
            boolean b,
            String errorMessageTemplate,
            int p1
    ) {
        if (!b) {
            throw new AppException2(
                    MessageFormatter.format(errorMessageTemplate, Integer.valueOf(p1)));
        }
    }

    public static void checkArgument(
            boolean b,
            String errorMessageTemplate,
            @IgnorableReturnMarker Object p1,
            char p2
    ) {
        if (!b) {
            throw new AppException2(MessageFormatter.format(errorMessageTemplate, p1, Character.valueOf(p2)));
        }
    }

    public static void checkArgument(
            boolean b,
            String s,
            @IgnorableReturnMarker Object p1,
            @IgnorableReturnMarker Object p2,
            @IgnorableReturnMarker Object p3
    ) {
        if (!b) {
            throw new AppException2(MessageFormatter.format(s, p1, p2, p3));
        }
    }

    /**
     * With no template, the exception is built with the no-argument constructor of AppException2,
     * so no formatting takes place.
     */
    public static void checkArgument(
            boolean b) {
        if (!b) {
            throw new AppException2();
        }
    }

    public static void checkArgument(
            boolean b,
            String s,
            int p1,
            @IgnorableReturnMarker Object p2
    ) {
        if (!b) {
            throw new AppException2(MessageFormatter.format(s, Integer.valueOf(p1), p2));
        }
    }

    public static void checkArgument(
            boolean b,
            String s,
            int p1,
            long p2
    ) {
        if (!b) {
            throw new AppException2(MessageFormatter.format(s, Integer.valueOf(p1), Long.valueOf(p2)));
        }
    }

    @ApiMarker3
    public static <T> T checkNotNull(
            @IgnorableReturnMarker T reference) {
        // Delegates with a fixed template and an empty varargs array, so a null reference fails
        // with that template formatted with no arguments.
        return checkNotNull(reference, "expected a non-null reference");
    }

    /**
     * A single char is boxed to Character only on the failing path.
     */
    public static void checkArgument(
            boolean b,
            String s,
            char c
    ) {
        if (!b) {
            throw new AppException2(MessageFormatter.format(s, Character.valueOf(c)));
        }
    }

    /**
     * A single long becomes a Long before it reaches the formatter.
     */
    public static void checkArgument(
            boolean b,
            String s,
            long l
    ) {
        if (!b) {
            throw new AppException2(MessageFormatter.format(s, Long.valueOf(l)));
        }
    }

    /**
     * Two Objects are passed straight to the formatter, which receives them in template order.
     */
    public static void checkArgument(
            boolean b,
            String s,
            @IgnorableReturnMarker Object p1,
            @IgnorableReturnMarker Object p2
    ) {
        if (!b) {
            throw new AppException2(MessageFormatter.format(s,p1,p2));
        }
    }

    /**
     * long then int; each is boxed to its own wrapper type, so the formatter sees a Long and an
     * Integer.
     */
    public static void checkArgument(
            boolean b,
            String s,
            long l,
            int i
    ) {
        if (!b) {
            throw new AppException2(MessageFormatter.format(s,Long.valueOf(l),Integer.valueOf(i)));
        }
    }

    public static void checkArgument(
            boolean b,
            String s,
            char c,
            int i
    ) {
        if (!b) {
            throw new AppException2(MessageFormatter.format(s,Character.valueOf(c),Integer.valueOf(i)));
        }
    }

    /**
     * long then char; the char reaches the formatter as a Character.
     */
    public static void checkArgument(
            boolean b,
            String s,
            long l,
            char c
    ) {
        if (!b) {
            throw new AppException2(MessageFormatter.format(s,Long.valueOf(l),Character.valueOf(c)));
        }
    }
}
