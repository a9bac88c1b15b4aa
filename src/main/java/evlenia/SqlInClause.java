package evlenia;

import android.database.DatabaseUtils;

import java.util.Collection;

/** The "(a,b,c)" list of an SQL IN clause; quoted values are escaped. */
public final class SqlInClause {
    public static String buildInClause(Collection<?> values, boolean quoted) {
        StringBuilder builder = new StringBuilder("(");
        for (Object value : values) {
            if (builder.length() > 1) builder.append(',');
            builder.append(quoted ? DatabaseUtils.sqlEscapeString(String.valueOf(value)) : String.valueOf(value));
        }
        return builder.append(')').toString();
    }
}
