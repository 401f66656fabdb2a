/*
 * Contract for an entry that covers a span: start and end captions, a label, and numeric start and
 * end values that a period table uses to measure its length.
 */
package seltebex.dictionary.chronological;

import java.math.BigDecimal;

import seltebex.date.TinyDateContainer;

public interface TinyChronologicalPeriod extends TinyDateContainer {
    String getFromDateCaption();

    String getToDateCaption();

    String getCaption();

    BigDecimal getFrom();

    BigDecimal getTo();

}
