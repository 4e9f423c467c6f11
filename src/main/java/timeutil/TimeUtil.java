package timeutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates and durations as the screens show and compare them. */
public class TimeUtil {
    /** Messages sent closer together than this share one time stamp. */
    private static final long MESSAGE_TIME_GAP = 5 * 60 * 1000L;

    /** Whether now lies between start and expire (Unix seconds); a missing or 0 expiry never ends. */
    public static boolean isInTimeRange(long startSeconds, Long expireSeconds) {
        long now = System.currentTimeMillis() / 1000;
        return now >= startSeconds && (expireSeconds == null || expireSeconds == 0 || now <= expireSeconds);
    }

    /** Whether two times (ms) are close enough to show one time stamp for both. */
    public static boolean isWithinInterval(long timeMillis, long otherMillis) {
        return Math.abs(timeMillis - otherMillis) < MESSAGE_TIME_GAP;
    }

    /** A length in seconds as a voice message shows it: 12" or 1'05". */
    public static String formatDuration(int seconds) {
        if (seconds < 60) {
            return seconds + "\"";
        }
        return String.format(Locale.US, "%d'%02d\"", seconds / 60, seconds % 60);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** The time the text gives in the format, in ms; 0 when it does not parse. */
    public static long parseToMillis(String text, SimpleDateFormat format) {
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
