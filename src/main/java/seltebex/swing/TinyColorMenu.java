/*
 * Builds a menu with one item per entry of TinyColorName.COLORS, labelled by the entry at the same
 * index of NAMES. Choosing an item runs a TinyCommandSelectColor holding the listener, n and that
 * color.
 */
package seltebex.swing;

import javax.swing.JMenu;

import seltebex.TinyColorName;
import seltebex.TinyCommandSelectColor;

/**
 * TinyColorName の色を並べたメニューです。<br>
 * 色を選ぶとリスナーの cmdSelectColor(n, 色) が呼ばれます。
 * n は何の色か(1:線色 2:背景色 3:文字色)で、メニューの題になります。
 */
public class TinyColorMenu extends JMenu {

    public TinyColorMenu(int n, TinyCommandSelectColor.Listener listener) {
        super(getTitle(n));
        for (int i = 0; i < TinyColorName.COLORS.length; i++) {
            // NAMES must have at least as many entries as COLORS, since both are read at index i.
            add(new TinyMenuItem(TinyColorName.NAMES[i],
                                 new TinyCommandSelectColor(listener, n, TinyColorName.COLORS[i])));
        }
    }

    /**
     * Any n other than 1, 2 or 3 gets the generic title.
     */
    private static String getTitle(int n) {
        if (n == 1) {
            return "線色";
        } else if (n == 2) {
            return "背景色";
        } else if (n == 3) {
            return "文字色";
        }
        return "色";
    }
}
