/*
 * Parses and prints a decade as a number followed by "年代", keeping its first year, which also
 * serves as the sort value; save matches getCaption so load can read it back.
 */
package seltebex.date;

import java.math.BigDecimal;

/**
 * 年代。表記は「1990年代」。値はその最初の年(1990)。
 */
public class Tiny10Years implements TinyYear {
    public static final String CAPTION = "年代";

    private final int _year;

    private Tiny10Years(int year) {
        _year = year;
    }

    /**
     * 「1990年代」を読む。10で割り切れない年や数でない表記はIllegalArgumentException。
     */
    public static Tiny10Years load(String value) {
        int index = value.indexOf(CAPTION);
        // Rejects a missing suffix, nothing before it, or text after it; "1990年代" has the suffix
        // at index 4 = 6 - 2.
        if (index <= 0 || index != value.length() - CAPTION.length())
            throw new IllegalArgumentException(
                    new StringBuffer(value).append(" is not 10 years").toString());
        // A non-numeric prefix throws NumberFormatException, itself an IllegalArgumentException.
        int year = Integer.parseInt(value.substring(0, index));
        // "1995年代" fails here; negative multiples of ten such as -10 pass.
        if (year % 10 != 0)
            throw new IllegalArgumentException(
                    new StringBuffer(value).append(" is not 10 years").toString());
        return new Tiny10Years(year);
    }

    public BigDecimal getValue() {
        return new BigDecimal(_year);
    }

    public String getCaption() {
        return new StringBuffer().append(_year).append(CAPTION).toString();
    }

    public String save() {
        return getCaption();
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof Tiny10Years)
            return _year == ((Tiny10Years)obj)._year;
        return false;
    }

    public int hashCode() {
        return _year;
    }

    public String toString() {
        return getCaption();
    }
}
