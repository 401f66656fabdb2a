/*
 * Chronological entry that carries only a TinyDate. Its captions and numeric value all come from
 * that date, and its own caption is empty. Ordering is handed to the date, and the tables rely on
 * that ordering when they sort.
 */
package seltebex.dictionary.chronological;

import java.math.BigDecimal;

import seltebex.date.TinyDate;

/**
 * 何も装飾せず、TinyDate+Value の SimpleChronologicalItem
 * 
 */
public class SimpleChronologicalItem implements TinyChronologicalItem {
    private TinyDate _date;

    public SimpleChronologicalItem(TinyDate d) {
        _date = d;
    }

    /**
     * Builds the date from text through TinyDate.load, so the accepted text is whatever that
     * loader parses.
     */
    public SimpleChronologicalItem(String datetime) {
        _date = TinyDate.load(datetime);
    }

    /* (非 Javadoc)
     * @see seltebex.dictionary.chronological.TinyChronologicalItem#getDateCaption()
     */
    public String getDateCaption() {
        return _date.getCaption();
    }

    /* (非 Javadoc)
     * @see seltebex.dictionary.chronological.TinyChronologicalItem#getCaption()
     */
    public String getCaption() {
        // Returns no caption of its own, so a table listing shows the date caption followed by a
        // colon and nothing after it.
        return "";
    }

    /* (非 Javadoc)
     * @see seltebex.dictionary.chronological.TinyChronologicalItem#getFullCaption()
     */
    public String getFullCaption() {
        return _date.getCaption();
    }

    /* (非 Javadoc)
     * @see seltebex.dictionary.chronological.TinyChronologicalItem#getValue()
     */
    public BigDecimal getValue() {
        return _date.getValue();
    }

    /* (非 Javadoc)
     * @see seltebex.date.TinyDateContainer#getDate()
     */
    public TinyDate getDate() {
        return _date;
    }

    // 日付で比較
    public int compareTo(Object o) {
        return _date.compareTo(o);
    }
}
