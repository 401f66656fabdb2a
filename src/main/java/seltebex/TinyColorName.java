/*
 * Pairs eight AWT colors with Japanese display names through two parallel public arrays, so a menu
 * can show NAMES[i] and use COLORS[i].
 */
package seltebex;

import java.awt.Color;

/**
 * 名前のついた色です。
 */
public class TinyColorName {

    public static final Color BLACK = Color.BLACK;
    public static final Color WHITE = Color.WHITE;
    public static final Color RED = Color.RED;
    public static final Color GREEN = Color.GREEN;
    public static final Color BLUE = Color.BLUE;
    public static final Color YELLOW = Color.YELLOW;
    public static final Color ORANGE = Color.ORANGE;
    public static final Color GRAY = Color.GRAY;

    /** 色の名前。COLORSと同じ順です。 */
    public static final String[] NAMES = {
        "黒", "白", "赤", "緑", "青", "黄", "橙", "灰"
    };

    /**
     * Must keep the same length and order as NAMES; index 2, for example, is RED here and "赤"
     * there.
     */
    public static final Color[] COLORS = {
        BLACK, WHITE, RED, GREEN, BLUE, YELLOW, ORANGE, GRAY
    };
}
