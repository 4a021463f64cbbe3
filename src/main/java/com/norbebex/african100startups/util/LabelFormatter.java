/*
 * Text helpers for labels: a count suffix and event-date captions. Dates are parsed with the
 * shared "yyyy-MM-dd" format and compared by calendar day against the device's current date. The
 * result is a localized today or tomorrow string, or otherwise the full US-English date. Both
 * shared formats are used under the class monitor, because parseDate is static synchronized and
 * formatRelativeDate locks the same class.
 */
package com.norbebex.african100startups.util;

import android.content.Context;

import com.norbebex.african100startups.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LabelFormatter {
    /**
     * Event dates come from the server as "yyyy-MM-dd".
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private static final SimpleDateFormat fullDateFormat = new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.US);

    /**
     * For example, ("Events", 3) gives "Events (3)".
     */
    public static String formatCount(String inputText, int count) {
        StringBuilder builder = new StringBuilder();
        builder.append(inputText).append(" ").append("(").append(String.valueOf(count)).append(")");
        return builder.toString();
    }

    /**
     * A null date becomes a ParseException at offset 0, so callers handle missing and malformed
     * dates in the same catch block.
     */
    public static synchronized Date parseDate(String date) throws ParseException {
        if (date == null) throw new ParseException("no date", 0);
        return dateFormat.parse(date);
    }

    /**
     * "Today" or "Tomorrow" for those days, else the full date, such as
     * "Monday, 12 March 2018". A date that does not parse is returned as it is.
     */
    public static String formatRelativeDate(Context context, String date) {
        Date day;
        try {
            day = parseDate(date);
        } catch (ParseException e) {
            return date;
        }
        Calendar target = Calendar.getInstance();
        target.setTime(day);
        Calendar today = Calendar.getInstance();
        // Gives 0 for today and 1 for tomorrow. Past dates give negative values and, like later
        // dates, fall through to the full-date format.
        int days = daysBetween(today, target);
        if (days == 0) return context.getString(R.string.today);
        if (days == 1) return context.getString(R.string.tomorrow);
        // Locks the same monitor as the static synchronized parseDate, so only one thread at a
        // time uses either shared format.
        synchronized (LabelFormatter.class) {
            return fullDateFormat.format(day);
        }
    }

    /**
     * Both calendars are cloned before being set to midnight, so the callers' instances keep their
     * original times.
     */
    private static int daysBetween(Calendar from, Calendar to) {
        Calendar start = (Calendar) from.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) to.clone();
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        // Rounding rather than truncating absorbs daylight-saving days of 23 or 25 hours. For
        // example, a 23-hour gap is 82800000 / 86400000 = 0.958, which rounds to 1 day.
        return (int) Math.round((end.getTimeInMillis() - start.getTimeInMillis()) / 86400000.0);
    }
}
