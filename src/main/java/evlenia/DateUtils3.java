package evlenia;

import java.text.DateFormat;
import java.util.Date;

/** The scans' date text (ItemTree's date groups, DocumentItemFactory, ItemLoader): a time as the device's date. */
public final class DateUtils3 {
    public static final Formatter formatter = new Formatter();

    public static final class Formatter {
        public String format(long time) {
            return DateFormat.getDateInstance().format(new Date(time));
        }
    }
}
