/*
 * Holds a month from 1 to 12, parsed from and printed as the number plus "月", and takes its sort
 * value from Tiny365Days for day 1 of that month.
 */
package seltebex.date;

import java.math.BigDecimal;

/**
 * 月。表記は「3月」。値はその月の1日と同じ。
 */
public class Tiny12Months implements TinyYearDetail {
    private final int _month;
    private final BigDecimal _value;

    private Tiny12Months(int month) {
        _month = month;
        // For March this is 60 / 366, kept as 0.1639344262, the same value a Tiny4Seasons spring
        // gets.
        _value = Tiny365Days.get(month, 1).getValue();
    }

    /**
     * 「3月」を読む。1から12月以外はIllegalArgumentException。
     */
    public static Tiny12Months load(String value) {
        int index = value.indexOf(Tiny365Days.MONTH);
        // The single-character "月" must be last with something before it: "3月" has index 1 = 2 -
        // 1.
        if (index <= 0 || index != value.length() - 1)
            throw new IllegalArgumentException(
                    new StringBuffer(value).append(" is not month").toString());
        int month = Integer.parseInt(value.substring(0, index));
        // "0月" and "13月" are rejected here; a non-numeric prefix has already thrown in parseInt.
        if (month < 1 || month > 12)
            throw new IllegalArgumentException(
                    new StringBuffer(value).append(" is not month").toString());
        return new Tiny12Months(month);
    }

    public BigDecimal getValue() {
        return _value;
    }

    public String getCaption() {
        return new StringBuffer().append(_month).append(Tiny365Days.MONTH).toString();
    }

    public String save() {
        return getCaption();
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof Tiny12Months)
            return _month == ((Tiny12Months)obj)._month;
        return false;
    }

    public int hashCode() {
        return _month;
    }

    public String toString() {
        return getCaption();
    }
}
