/*
 * Holds a center component that stays in place, with horizontal and vertical scroll bars that only
 * report scroll values; the center's maximum size sets their ranges. Every reshape refits the
 * bars: fitBars decides which bars show, runs doLayout so the center gets its new size, then sets
 * each bar's range from the maximum size and the center's visible size. afterCompResized runs last
 * for subclasses to react.
 */
package seltebex.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.AdjustmentListener;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * 中央の部品を動かさないスクロールペインです。<br>
 * 中央の部品はペインのバー以外の所を埋め、位置は変わりません。スクロールの値を読んで
 * 描画をずらすのは使う側の仕事です。<br>
 * バーの範囲は中央の部品の最大サイズ(getMaximumSize)と見えている大きさから決まり、
 * 最大サイズが見えている大きさを超える向きだけバーを出します。<br>
 * 大きさが変わったとき(reshape)にバーを合わせ直し、afterCompResized() を呼びます。
 * reshape(0,0,0,0) は「最大サイズが変わったので合わせ直せ」という意味で、
 * ペインの位置と大きさはレイアウトが決めたまま変えません。
 */
public class TinyScrollPane extends JPanel {

    private Component _center;
    /**
     * When true both bars always show; otherwise fitBars decides each time.
     */
    private boolean _alwaysShowBars;
    private JScrollBar _horizontal = new JScrollBar(JScrollBar.HORIZONTAL);
    private JScrollBar _vertical = new JScrollBar(JScrollBar.VERTICAL);

    /**
     * @param center 中央の部品
     * @param alwaysShowBars true なら不要なときもバーを出す
     */
    public TinyScrollPane(Component center, boolean alwaysShowBars) {
        super(new BorderLayout());
        _center = center;
        _alwaysShowBars = alwaysShowBars;
        _horizontal.setVisible(alwaysShowBars);
        _vertical.setVisible(alwaysShowBars);
        add(_center, BorderLayout.CENTER);
        add(_horizontal, BorderLayout.SOUTH);
        add(_vertical, BorderLayout.EAST);
    }

    public void addAdjustmentListener(AdjustmentListener l) {
        _horizontal.addAdjustmentListener(l);
        _vertical.addAdjustmentListener(l);
    }

    public boolean isHorizontalVisible() {
        return _horizontal.isVisible();
    }

    public int getHorizontalValue() {
        return _horizontal.getValue();
    }

    public boolean isVerticalVisible() {
        return _vertical.isVisible();
    }

    public int getVerticalValue() {
        return _vertical.getValue();
    }

    /**
     * 大きさが変わった後に呼ばれます。
     */
    protected void afterCompResized() {
    }

    /**
     * setBounds/setSize/setLocation もここを通ります。
     * (0,0,0,0) のときは位置と大きさを変えずにバーだけ合わせ直します。
     */
    public void reshape(int x, int y, int w, int h) {
        // super.reshape is skipped, so the pane keeps its current bounds while the bars are
        // refitted.
        if (x != 0 || y != 0 || w != 0 || h != 0) {
            super.reshape(x, y, w, h);
        }
        fitBars();
        afterCompResized();
    }

    private void fitBars() {
        Dimension max = _center.getMaximumSize();
        Insets in = getInsets();
        // Space inside the insets, before any bar takes its share.
        int w = getWidth() - in.left - in.right;
        int h = getHeight() - in.top - in.bottom;
        int barH = _horizontal.getPreferredSize().height;
        int barW = _vertical.getPreferredSize().width;

        // 片方のバーが出ると他方の見える幅が減るので、二度確かめる
        boolean showH = _alwaysShowBars || max.width > w;
        // e.g. w = h = 100, bars 15 thick, max 110 x 90: the horizontal bar shows (110 > 100),
        // leaving height 85, so the vertical bar shows too (90 > 85).
        boolean showV = _alwaysShowBars || max.height > (showH ? h - barH : h);
        showH = showH || max.width > (showV ? w - barW : w);
        showV = showV || max.height > (showH ? h - barH : h);

        _horizontal.setVisible(showH);
        _vertical.setVisible(showV);
        // doLayout resizes the center to the space the visible bars leave, so the center's
        // getWidth and getHeight read next are the new visible sizes.
        doLayout();

        setRange(_horizontal, max.width, _center.getWidth());
        setRange(_vertical, max.height, _center.getHeight());
    }

    private void setRange(JScrollBar bar, int max, int visible) {
        if (visible < 0) {
            visible = 0;
        }
        int value = bar.getValue();
        // Keeps the old value within 0..max - visible; e.g. value 80, max 200, visible 150 gives
        // 50.
        if (value > max - visible) {
            value = max - visible;
        }
        // When visible exceeds max, max - visible is negative and the value becomes 0.
        if (value < 0) {
            value = 0;
        }
        bar.setValues(value, visible, 0, max);
        bar.setUnitIncrement(10);
        // A block scroll is one visible page, or 10 when nothing is visible.
        bar.setBlockIncrement(visible > 0 ? visible : 10);
    }
}
