/*
 * Tests TinyDate text parsing: each sample survives save and load with equal value and hash, the
 * samples never decrease in compareTo order, and malformed text throws IllegalArgumentException.
 */
package seltebex.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class TinyDateTest {

    @Test
    public void testSaveLoadAndOrder() {
        // 暦の順に並べた、それぞれの表記
        String[] texts = {"前54年", "19世紀", "1990年", "1990年代", "1990年3月", "1990年3月5日",
                "1990年夏", "1990年12月31日", "1991年"};
        TinyDate before = null;
        for (int i = 0; i < texts.length; i++) {
            TinyDate d = TinyDate.load(texts[i]);
            TinyDate back = TinyDate.load(d.save());
            assertEquals(texts[i], d, back);
            assertEquals(texts[i], d.hashCode(), back.hashCode());
            // Uses <= 0, so neighbours that compare equal pass; only a reversed pair fails.
            if (before != null)
                assertTrue(before + " < " + d, before.compareTo(d) <= 0);
            before = d;
        }
        // BigDecimal compareTo ignores scale, so 1801 matches whatever scale getValue returns.
        assertEquals(0, TinyDate.load("19世紀").getValue().compareTo(new java.math.BigDecimal(1801)));
        assertTrue(TinyDate.load("1990年3月").compareTo(TinyDate.load("1990年3月2日")) < 0);
        // A bare year compares equal to its first day.
        assertTrue(TinyDate.load("1990年").compareTo(TinyDate.load("1990年1月1日")) == 0);
        assertTrue(TinyDate.load("1990年春").compareTo(TinyDate.load("1990年冬")) < 0);
    }

    @Test
    public void testBadText() {
        String[] bads = {"abc", "1990年2月30日", "1990年13月", "1990年代x"};
        for (int i = 0; i < bads.length; i++) {
            try {
                TinyDate.load(bads[i]);
                // Reached only when load accepts the text; the expected exception skips it.
                fail(bads[i]);
            } catch (IllegalArgumentException e) {
            }
        }
    }
}
