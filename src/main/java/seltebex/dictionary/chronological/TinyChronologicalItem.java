/*
 * Contract for a dated table entry: captions for the date, for the entry and for both combined,
 * plus a numeric value that TinyChronologicalTable subtracts to measure its length.
 */
package seltebex.dictionary.chronological;

import java.math.BigDecimal;

import seltebex.date.TinyDateContainer;

public interface TinyChronologicalItem  extends TinyDateContainer {

    String getDateCaption();

    String getCaption();

    String getFullCaption();

    BigDecimal getValue();

}
