/*
 * Checks the date strings VelriFen builds from a modified Julian date: compact UTC time, a
 * colon-separated form, and year with day of year. Also checks the conversion to a
 * GregorianCalendar whose instant is in UTC.
 */
package velriFen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Instant;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class VelriFenTest {

    @Test
    void mjd2DateGivesTheUtcDateAndTime() {
        // Day 61386 plus a half is noon on 2026-12-12.
        assertEquals("20261212120000", VelriFen.mjd2Date("61386.5"));
        assertEquals("2000:01:01:18:00:00", VelriFen.mjd2Date("51544.75", true));
    }

    @Test
    void secondsThatRoundToSixtyCarryIntoTheMinute() {
        // 12:30:59.7 on 2026-12-12
        assertEquals("20261212123100", VelriFen.mjd2Date(Double.toString(61386 + 45059.7 / 86400)));
    }

    @Test
    void dayOfYearCountsFebruary29InLeapYears() {
        // 2024-03-01 is day 61 of a leap year
        assertEquals("2024061120000", VelriFen.mjd2DateDoY("60370.5"));
    }

    @Test
    void greg2DatePadsEachField() {
        assertEquals("20260105070809",
                VelriFen.greg2Date(new GregorianCalendar(2026, Calendar.JANUARY, 5, 7, 8, 9)));
    }

    @Test
    void mjd2GregDateIsTheUtcInstantInAnyDefaultZone() {
        TimeZone zone = TimeZone.getDefault();
        // A zone away from UTC shows that the result doesn't follow the default zone; 0.7708333333
        // of a day is 18:30.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Denver"));
        try {
            assertEquals(Instant.parse("2026-12-12T18:30:00Z"),
                    new VelriFen().mjd2GregDate("61386.7708333333").toInstant());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

}
