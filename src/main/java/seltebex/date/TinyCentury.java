/*
 * Parses and prints a century as a number plus "世紀", storing its first year as the sort value so
 * centuries line up with plain years; save gives the text load reads.
 */
package seltebex.date;

import java.math.BigDecimal;

/**
 * 世紀。表記は「19世紀」。値はその世紀の最初の年(19世紀は1801)。
 */
public class TinyCentury implements TinyYear {
    public static final String CAPTION = "世紀";

    private final int _century;
    private final BigDecimal _value;

    private TinyCentury(int century) {
        _century = century;
        // 19 gives 18 * 100 + 1 = 1801 and 1 gives 1, so a century covers years ending in 01
        // through 00.
        _value = new BigDecimal((century - 1) * 100 + 1);
    }

    /**
     * 「19世紀」を読む。1世紀より前や数でない表記はIllegalArgumentException。
     */
    public static TinyCentury load(String value) {
        int index = value.indexOf(CAPTION);
        // The two-character suffix must end the text with at least one character before it.
        if (index <= 0 || index != value.length() - CAPTION.length())
            throw new IllegalArgumentException(
                    new StringBuffer(value).append(" is not century").toString());
        int century = Integer.parseInt(value.substring(0, index));
        // Zero and negatives are rejected, so the smallest value is year 1.
        if (century < 1)
            throw new IllegalArgumentException(
                    new StringBuffer(value).append(" is not century").toString());
        return new TinyCentury(century);
    }

    public BigDecimal getValue() {
        return _value;
    }

    public String getCaption() {
        return new StringBuffer().append(_century).append(CAPTION).toString();
    }

    public String save() {
        return getCaption();
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof TinyCentury)
            return _century == ((TinyCentury)obj)._century;
        return false;
    }

    public int hashCode() {
        return _century;
    }

    public String toString() {
        return getCaption();
    }
}
