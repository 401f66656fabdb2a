/*
 * Holds a month and day, parsed from and printed as "3月5日", and maps it to a fraction of a 366-day
 * year so dates sort in calendar order; Tiny12Months and Tiny4Seasons reuse get for their values.
 */
package seltebex.date;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

/**
 * 月日。表記は「3月5日」。
 * 値は年の中の日の位置を366で割ったもの(2月29日を含む)。1月1日は0。
 */
public class Tiny365Days implements TinyYearDetail {
    public static final String MONTH = "月";
    public static final String DAY = "日";

    /**
     * February counts 29 days, so 2月29日 is accepted for any year and later dates leave room for
     * it.
     */
    private static final int[] DAYS = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    private static final BigDecimal YEAR_DAYS = new BigDecimal(366);

    private final int _month;
    private final int _day;
    private final BigDecimal _value;

    private Tiny365Days(int month, int day) {
        _month = month;
        _day = day;
        int n = day - 1;
        for (int i = 0; i < month - 1; i++)
            n += DAYS[i];
        // Ten decimal places, rounded down: 3月5日 gives n = 4 + 31 + 29 = 64 and 0.1748633879;
        // 12月31日 gives 365 / 366, still below 1.
        _value = new BigDecimal(n).divide(YEAR_DAYS, 10, RoundingMode.DOWN);
    }

    /**
     * ありえない月日はIllegalArgumentException。
     */
    public static Tiny365Days get(int month, int day) {
        // The month check runs first, so DAYS is never indexed out of range.
        if (month < 1 || month > 12 || day < 1 || day > DAYS[month - 1])
            throw new IllegalArgumentException(
                    new StringBuffer().append(month).append(MONTH).append(day).append(DAY)
                    .append(" is not day").toString());
        return new Tiny365Days(month, day);
    }

    public static Tiny365Days getToday() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1; the default time zone decides which day it
        // is.
        return get(c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 「3月5日」を読む。
     */
    public static Tiny365Days load(String value) {
        int monthIndex = value.indexOf(MONTH);
        int dayIndex = value.indexOf(DAY);
        // Requires "月" after at least one character, "日" as the last character, and something
        // between them: in "3月5日" the indices are 1 and 3.
        if (monthIndex <= 0 || dayIndex != value.length() - 1 || dayIndex <= monthIndex + 1)
            throw new IllegalArgumentException(
                    new StringBuffer(value).append(" is not day").toString());
        return get(Integer.parseInt(value.substring(0, monthIndex)),
                Integer.parseInt(value.substring(monthIndex + 1, dayIndex)));
    }

    public BigDecimal getValue() {
        return _value;
    }

    public String getCaption() {
        return new StringBuffer().append(_month).append(MONTH).append(_day).append(DAY).toString();
    }

    public String save() {
        return getCaption();
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof Tiny365Days) {
            Tiny365Days another = (Tiny365Days)obj;
            return _month == another._month && _day == another._day;
        }
        return false;
    }

    public int hashCode() {
        // Days stay below 32, so each pair gets its own code; 3月5日 gives 101.
        return _month * 32 + _day;
    }

    public String toString() {
        return getCaption();
    }
}
