/*
 * Builds text by substituting arguments into %s markers in order, with no other format syntax.
 */
package evlenia;

/** Fills each %s of a template with the next argument; extra arguments go in square braces. */
public final class MessageFormatter {
    private MessageFormatter() {}

    public static String format(String template, Object... args) {
        // A null template becomes the text "null" rather than throwing.
        template = String.valueOf(template);
        if (args == null) {
            // A null varargs array is shown as a single marker argument.
            args = new Object[] {"(Object[])null"};
        }
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        // Example: format("%s of %s", 1, 2, 3) gives "1 of 2 [3]", and format("%s-%s", 1) gives
        // "1-%s" with the unfilled marker left literal.
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
