/*
 * A position inside one year, with a value, a caption and save text, written after a year.
 */
package seltebex.date;

import java.math.BigDecimal;

/**
 * 年の中の詳細(月日、月、季節)。年表記の「年」の後に続く。
 */
public interface TinyYearDetail {
    /**
     * 年の中の位置。0以上1未満の割合なので、年の値に足すと暦の順に並ぶ。
     */
    BigDecimal getValue();

    String getCaption();

    /**
     * TinyDate.loadで読み戻せる表記。getCaption()と同じ。
     */
    String save();
}
