/*
 * A year-level date part giving a numeric sort value, a display caption and reloadable save text.
 */
package seltebex.date;

import java.math.BigDecimal;

/**
 * 年を表す。TinyNormalYear(1990年)、TinyCentury(19世紀)、Tiny10Years(1990年代)。
 */
public interface TinyYear {
    /**
     * 年の値。TinyDateはこれに詳細の値を足して並べる。
     */
    BigDecimal getValue();

    String getCaption();

    /**
     * TinyDate.loadで読み戻せる表記。
     */
    String save();
}
