/*
 * Converts Modified Julian Dates into UTC calendar text and calendars. The string form of mjd2Date
 * does the work. It splits the MJD into whole days and a day fraction, turns the fraction into
 * rounded hours, minutes and seconds with carries, and maps the day count to a Gregorian year,
 * month and day. mjd2DateDoY repeats those steps but writes a day of year in place of month and
 * day. mjd2GregDate parses the colon-separated output of mjd2Date back into a GregorianCalendar,
 * and greg2Date writes such a calendar in the compact form.
 */
package velriFen;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class VelriFen {
    /**
     * Convert MJD, given as a long, to UTC, return a string YYYYMmmDDhhMMss
     * 
     * @param mjd
     */
    public static String mjd2Date(long mjd) {
        // The long has no fraction, so the time part is always 00:00:00.
        return mjd2Date(Long.toString(mjd));
    }

    /**
     * Convert MJD, given as a String, to UTC, return a string YYYYMmmDDhhMMss
     * 
     * @param mjd
     */
    public static String mjd2Date(String mjd) {
        // Compact form, with no separators between the fields.
        return mjd2Date(mjd, false);
    }

    /**
     * Convert MJD, given as a String, to UTC, return a string YYYYMmmDDhhMMss
     * 
     * @param mjd
     */
    public static String mjd2Date(String mjd, boolean separate) {
        String yearS = "";
        String monthS = "";
        String dayS = "";
        String hourS = "";
        String minuteS = "";
        String secondS = "";
        // The cast cuts the integer part toward zero, and the day fraction is taken later from the
        // full parsed value, so "51544.5" gives 51544 days and 0.5 of a day.
        int mjd_in = (int) Double.parseDouble(mjd);
        // Adding 2400000.5 and flooring leaves jdf at exactly 1.0, so the branch below always runs
        // and jdi ends as mjd_in + 2400001, the integer Julian day number of that civil date.
        double jd = Math.floor(mjd_in) + 2400000.5;
        double jdi = Math.floor(jd);
        double jdf = jd - jdi + 0.5;
        if (jdf >= 1.0) {
            jdf = jdf - 1.0;
            jdi = jdi + 1.0;
        }
        // Each stage keeps the part after the whole unit: 0.5 day gives hour 12.0, then minute
        // 0.0, then second 0.
        double fraction = Double.parseDouble(mjd) - mjd_in;
        double hour = fraction * 24.0;
        int over = (int) hour;
        fraction = hour - over;
        double minute = fraction * 60.0;
        over = (int) minute;
        fraction = minute - over;
        // Seconds are rounded, not truncated, so they can reach 60. The checks below carry that
        // into minutes, hours and the day number in turn, so 23:59:59.6 becomes 00:00:00 of the
        // next day.
        long second = Math.round(fraction * 60.0);
        if (second >= 60) {
            second = second - 60;
            minute = minute + 1.0;
        }
        if (minute >= 60) {
            minute = minute - 60.0;
            hour = hour + 1.0;
        }
        if (hour >= 24) {
            hour = hour - 24.0;
            jdi = jdi + 1.0;
        }
        // The casts to int in the padding below drop the fractional part that minute and hour
        // still carry.
        secondS = ((second < 10) ? "0" : "") + second;
        minuteS = ((minute < 10) ? "0" : "")
                + (int) minute;
        hourS = ((hour < 10) ? "0" : "")
                + (int) hour;
        // Integer Julian-day to Gregorian conversion. For jdi 2451545 (MJD 51544) it gives n 68,
        // year 99, month 11 and day 1, and the month shift below turns these into 2000, 1 and 1.
        double l = jdi + 68569;
        double n = Math.floor(4 * l / 146097);
        l = Math.floor(l) - Math.floor((146097 * n + 3) / 4);
        double year = Math.floor(4000 * (l + 1) / 1461001);
        l = l - Math.floor(1461 * year / 4) + 31;
        double month = Math.floor(80 * l / 2447);
        double day = l - Math.floor(2447 * month / 80);
        // l is 1 only for the raw months 11 and 12, which become January and February of the
        // following year.
        l = Math.floor(month / 11);
        month = Math.floor(month + 2 - 12 * l);
        year = Math.floor(100 * (n - 49) + year + l);
        yearS = Integer.toString((int) year);
        monthS = ((month < 10) ? "0" : "")
                + (int) month;
        dayS = ((day < 10) ? "0" : "")
                + (int) day;
        // With separate true the fields are joined by colons, as in 2000:01:01:12:00:00 for MJD
        // 51544.5, which is the form mjd2GregDate parses; otherwise the result is 20000101120000.
        return yearS + ((separate) ? ":" : "") + monthS + ((separate) ? ":" : "") + dayS + ((separate) ? ":" : "") + hourS
                + ((separate) ? ":" : "") + minuteS + ((separate) ? ":" : "") + secondS;
    }

    /**
     * Convert MJD, given as a double, to UTC, return a string YYYYDDDhhMMss
     * 
     * @param mjd
     */
    public String mjd2DateDoY(double mjd) {
        // Unlike the other overloads this one is an instance method; the value is passed on as its
        // decimal text.
        return mjd2DateDoY(Double.toString(mjd));
    }

    /**
     * Convert MJD, given as a String, to UTC, return a string YYYYDDDhhMMss
     * 
     * @param mjd
     */
    public static String mjd2DateDoY(String mjd) {
        String yearS = "";
        String dayS = "";
        String hourS = "";
        String minuteS = "";
        String secondS = "";
        int mjd_in = (int) Double.parseDouble(mjd);
        double jd = Math.floor(mjd_in) + 2400000.5;
        double jdi = Math.floor(jd);
        double jdf = jd - jdi + 0.5;
        if (jdf >= 1.0) {
            jdf = jdf - 1.0;
            jdi = jdi + 1.0;
        }
        double fraction = Double.parseDouble(mjd) - mjd_in;
        double hour = fraction * 24.0;
        int over = (int) hour;
        fraction = hour - over;
        double minute = fraction * 60.0;
        over = (int) minute;
        fraction = minute - over;
        long second = Math.round(fraction * 60.0);
        if (second >= 60) {
            second = second - 60;
            minute = minute + 1.0;
        }
        if (minute >= 60) {
            minute = minute - 60.0;
            hour = hour + 1.0;
        }
        if (hour >= 24) {
            hour = hour - 24.0;
            jdi = jdi + 1.0;
        }
        secondS = ((second < 10) ? "0" : "") + second;
        minuteS = ((minute < 10) ? "0" : "")
                + (int) minute;
        hourS = ((hour < 10) ? "0" : "")
                + (int) hour;
        double l = jdi + 68569;
        double n = Math.floor(4 * l / 146097);
        l = Math.floor(l) - Math.floor((146097 * n + 3) / 4);
        double year = Math.floor(4000 * (l + 1) / 1461001);
        l = l - Math.floor(1461 * year / 4) + 31;
        double month = Math.floor(80 * l / 2447);
        double day = l - Math.floor(2447 * month / 80);
        l = Math.floor(month / 11);
        month = Math.floor(month + 2 - 12 * l);
        year = Math.floor(100 * (n - 49) + year + l);
        // The day of year starts from the day of month and adds every full non-leap month before
        // it. March 1 2000 gives 1 + 31 + 28 = 60, and the leap rule below makes it 61.
        double dayOfYear = day;
        for (int i = 0; i < month - 1; i++) {
            dayOfYear = dayOfYear + daysPerMonth[i];
        }
        // Check for Leap Year
        if (((year % 400) == 0) || (((year % 4) == 0) && ((year % 100) != 0))) {
            if (month > 2) {
                dayOfYear = dayOfYear + 1;
            }
        }
        yearS = Integer.toString((int) year);
        // Padded to three digits, so 5 becomes 005 and 61 becomes 061.
        dayS = ((dayOfYear < 10) ? "0" : "") + ((dayOfYear < 100) ? "0" : "")
                + (int) dayOfYear;
        return yearS + dayS + hourS + minuteS + secondS;
    }

    /**
     * Non-leap month lengths, with January at index 0; leap days are added separately.
     */
    private static int[] daysPerMonth = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

    public GregorianCalendar mjd2GregDate(double mjd) {
        return mjd2GregDate(Double.toString(mjd));
    }

    public GregorianCalendar mjd2GregDate(float mjd) {
        return mjd2GregDate(Float.toString(mjd));
    }

    public GregorianCalendar mjd2GregDate(String mjd) {
        // Starts at the current time in UTC, the zone of mjd2Date's fields; fields that fail to
        // parse keep those values. mjd2Date gives whole seconds, so milliseconds are cleared.
        GregorianCalendar greg = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        greg.set(Calendar.MILLISECOND, 0);
        // Colons at both ends let every field be read the same way, as the text between the colon
        // at prevIdx and the next one. For 51544.5 the string is :2000:01:01:12:00:00: .
        String date = ":" + mjd2Date(mjd, true) + ":";
        int prevIdx = 0;
        for (int i = 0; i < gregOrder.length; i++) {
            try {
                // Calendar months are zero-based, the parsed month is not
                greg.set(
                        gregOrder[i],
                        Integer.parseInt(date.substring(date.indexOf(":", prevIdx) + 1,
                                date.indexOf(":", prevIdx + 1)))
                                - (gregOrder[i] == Calendar.MONTH ? 1 : 0));
                // prevIdx moves on only after a successful parse.
                prevIdx = date.indexOf(":", prevIdx + 1);
            } catch (NumberFormatException nfe) {
                System.out.println("NumberFormatException: " + date);
            }
        }
        return greg;
    }

    /**
     * Reads the fields in the calendar's own time zone and writes YYYYMMDDhhmmss, zero-padding all
     * but the year. For a calendar from mjd2GregDate this gives the same text as mjd2Date for the
     * same MJD.
     */
    public static String greg2Date(GregorianCalendar c) {
        return "" + c.get(Calendar.YEAR)
                + ((c.get(Calendar.MONTH) + 1 < 10) ? "0" : "")
                + (c.get(Calendar.MONTH) + 1)
                + ((c.get(Calendar.DATE) < 10) ? "0" : "")
                + c.get(Calendar.DATE)
                + ((c.get(Calendar.HOUR_OF_DAY) < 10) ? "0" : "")
                + c.get(Calendar.HOUR_OF_DAY)
                + ((c.get(Calendar.MINUTE) < 10) ? "0" : "")
                + c.get(Calendar.MINUTE)
                + ((c.get(Calendar.SECOND) < 10) ? "0" : "")
                + c.get(Calendar.SECOND);
    }

    /**
     * Calendar fields in the order mjd2Date writes them with separators, so index i names the i-th
     * colon-separated value.
     */
    private static int[] gregOrder = { Calendar.YEAR, Calendar.MONTH, Calendar.DATE,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND };
}
