package date;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Date texts for file names. */
public class DateFormats {

    /** The moment now in format's pattern. */
    public static String formatNow(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
