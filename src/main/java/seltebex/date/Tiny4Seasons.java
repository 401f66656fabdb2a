/*
 * Represents the four seasons as four shared instances built at class load and found by exact
 * caption match; each season's value is that of day 1 of its starting month from Tiny365Days.
 */
package seltebex.date;

import java.math.BigDecimal;

/**
 * 季節。表記は「春」「夏」「秋」「冬」。
 * 春は3月、夏は6月、秋は9月、冬は12月に始まり、値はその始まりの月と同じ。
 */
public class Tiny4Seasons implements TinyYearDetail {
    private static final String[] CAPTIONS = {"春", "夏", "秋", "冬"};
    private static final Tiny4Seasons[] SEASONS = {
        new Tiny4Seasons(0), new Tiny4Seasons(1), new Tiny4Seasons(2), new Tiny4Seasons(3)};

    private final int _index;
    private final BigDecimal _value;

    private Tiny4Seasons(int index) {
        _index = index;
        // Index 0 to 3 maps to months 3, 6, 9 and 12; winter starts at 12月1日, value 335 / 366, so
        // it sorts after autumn within the same year.
        _value = Tiny365Days.get(index * 3 + 3, 1).getValue();
    }

    /**
     * True only for an exact caption such as "春"; "春 " with a trailing space fails.
     */
    public static boolean isSaveData(String value) {
        return indexOf(value) >= 0;
    }

    /**
     * 季節以外の表記はIllegalArgumentException。
     */
    public static Tiny4Seasons load(String value) {
        int i = indexOf(value);
        if (i < 0)
            throw new IllegalArgumentException(
                    new StringBuffer(value).append(" is not season").toString());
        // Returns the shared instance, so the same season always yields the same object.
        return SEASONS[i];
    }

    private static int indexOf(String value) {
        for (int i = 0; i < CAPTIONS.length; i++)
            if (CAPTIONS[i].equals(value)) return i;
        return -1;
    }

    public BigDecimal getValue() {
        return _value;
    }

    public String getCaption() {
        return CAPTIONS[_index];
    }

    public String save() {
        return getCaption();
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof Tiny4Seasons)
            return _index == ((Tiny4Seasons)obj)._index;
        return false;
    }

    public int hashCode() {
        return _index;
    }

    public String toString() {
        return getCaption();
    }
}
