/*
 * Formats and compares calendar dates in the device's default time zone. Patterned output comes
 * from SimpleDateFormat. One reused per-thread "yyyy-MM-dd" formatter serves isSameDayOffset; the
 * other methods build new formatters or assemble strings from Calendar or Time fields. Days are
 * compared in one of three ways: as local day numbers since the epoch, as day-of-year within one
 * year, or as the millisecond gap between two midnights.
 */
package com.evvitor.library.utils;

import android.content.Context;
import android.text.format.Time;

import com.evvitor.library.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期转换工具类
 */
public class DateUtils {

    /**
     * Each thread gets its own formatter because SimpleDateFormat holds mutable state and is not
     * thread-safe.
     */
    private static ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<>();

    //格式化
    public static SimpleDateFormat getDateFormat() {
        if (dateFormatHolder.get() == null) {
            dateFormatHolder.set(new SimpleDateFormat("yyyy-MM-dd",
                    Locale.CHINA));
        }
        return dateFormatHolder.get();
    }

    //计算时间
    public static Calendar getYearEdge(int yearAdd, boolean first) {
        final Calendar calendar = Calendar.getInstance();
        // Keeps the current time of day and moves only the date. first gives January 1 and
        // otherwise December 31, in the current year plus yearAdd; so (-1, false) gives the last
        // day of the previous year.
        calendar.set(calendar.get(Calendar.YEAR) + yearAdd, first ?
                0 : 11, first ? 1 : 31);
        return calendar;
    }

    public static String formatYear(Date date) {
        return new SimpleDateFormat("yyyy").format(date);
    }

    public static String formatMonth(Date date) {
        return new SimpleDateFormat("MM").format(date);
    }

    public static String formatHourMinute(Date date) {
        return new SimpleDateFormat("HH:mm").format(date);
    }

    public static String formatDay(Date date) {
        return new SimpleDateFormat("dd").format(date);
    }

    public static String getCurrentDateTime() {
        Calendar ca = Calendar.getInstance();
        String year = ca.get(Calendar.YEAR) + "";
        String month = ca.get(Calendar.MONTH) + 1 + "";
        if (month.length() < 2) {
            month = "0" + month;
        }
        String day = ca.get(Calendar.DATE) + "";
        if (day.length() < 2) {
            day = "0" + day;
        }
        // Only month and day are padded, so a time of 9:05:07 comes out as "9:5:7".
        String hour = ca.get(Calendar.HOUR_OF_DAY) + "";
        String minute = ca.get(Calendar.MINUTE) + "";
        String second = ca.get(Calendar.SECOND) + "";
        String currentTime = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
        return currentTime;
    }

    public static String getCurrentDateColon() {
        Time t = new Time();
        t.setToNow();
        // Time.month is zero-based, hence the +1; the parts are joined with colons, not dashes.
        return padTwoDigits(t.year)
                + ":" + padTwoDigits(t.month + 1)
                + ":" + padTwoDigits(t.monthDay);
    }

    public static String padTwoDigits(int n) {
        // Pads only single non-negative digits: 7 becomes "07", while 12 and a four-digit year
        // pass through unchanged.
        return n < 10 ? "0" + n : "" + n;
    }

    public static String formatRelativeTime(Context context, long time) {
        String temp;
        // A zero timestamp counts as unset and gives an empty string.
        if (0 == time) {
            return "";
        } else {
            // Day numbers count whole days since the epoch (86400000 ms each) after shifting by the
            // local zone offset, so "today" and "yesterday" switch at local midnight.
            long now = System.currentTimeMillis();
            int ts = (int) ((time + TimeZone.getDefault().getOffset(time)) / 86400000L);
            int tsNow = (int) ((now + TimeZone.getDefault().getOffset(now)) / 86400000L);
            if (ts == tsNow) {
                temp = formatTimestamp(time, "HH:mm");
            } else if (ts + 1 == tsNow) {
                temp = context.getResources()
                        .getString(R.string.rc_yesterday_format);
            } else {
                // All other days, including tomorrow and later future days, are shown as month and
                // day in MM-dd form.
                temp = formatTimestamp(time, "MM-dd");
            }
        }
        return temp;
    }

    private static String formatTimestamp(long timestamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timestamp));
    }

    public static String normalizeDateTime(String dateTime) {
        // Uses the legacy Date(String) parser, which throws IllegalArgumentException on text it
        // cannot read. The parsed date is then written back out as "yyyy-MM-dd HH:mm:ss".
        Date date = new Date(dateTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);

    }

    public static String getDatePart(String dateTime) {
        // When PhoneUtils.isDigitsPrefix rejects the text, normalizeDateTime rewrites it first. In
        // either case the string must contain a space; otherwise indexOf returns -1 and substring
        // throws.
        if (!PhoneUtils.isDigitsPrefix(dateTime)) {
            dateTime = DateUtils.normalizeDateTime(dateTime);
        }
        return dateTime.substring(0, dateTime.indexOf(" "));
    }

    public static String getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // Keeps the current time of day; a negative days value moves the date backwards.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
    }

    public static int getDaysBeforeToday(String dateTime) throws ParseException {
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        Date today;
        // Despite the names, date holds today's midnight and today holds the parsed argument. So a
        // date three days ago returns 3, and a future date returns a negative count.
        date = myFormatter.parse(myFormatter.format(Calendar.getInstance().getTime()));
        today = myFormatter.parse(dateTime);
        long time = date.getTime() - today.getTime();
        return Integer.valueOf(time / 1000 / 3600 / 24 + "");
    }

    /**
     * 判断给定日期与今天是否在同一年且相差指定天数
     *
     * @param sourceDate 格式为yyyy-MM-dd的日期
     * @param derictions 相差的天数（给定日期减去今天）
     * @return 相差天数等于derictions时为true
     */
    public static boolean isSameDayOffset(String sourceDate, int derictions) {
        try {
            //当前时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            //给定的时间
            Calendar calendarSource = Calendar.getInstance();
            calendarSource.setTime(getDateFormat().parse(sourceDate));

            if (calendarSource.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                // Compares day-of-year only within the same year. A date across a year boundary
                // returns false even when the real gap equals derictions. Example: with today as
                // day 100 and the source as day 102, derictions 2 matches.
                int number = calendarSource.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
                if (number == derictions)
                    return true;
                else
                    return false;
            } else {
                return false;
            }
        } catch (ParseException e) {
            // An unparseable sourceDate is printed and reported as false.
            e.printStackTrace();
        }
        return false;
    }
}
