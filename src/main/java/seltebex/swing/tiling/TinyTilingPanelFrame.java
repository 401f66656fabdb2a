/*
 * Frame that shows a TilingPanel inside a scroll pane and exits the application when its window is
 * closed.
 */
package seltebex.swing.tiling;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * パネルをタイル状に並べて見せるフレームです。<br>
 * centerPanel.setPanels() に渡したパネルを、ほぼ正方形の升目に並べます
 * (9枚なら 3×3)。centerScroll は centerPanel を包むスクロールペインです。
 * 窓を閉じると終了します。
 */
public class TinyTilingPanelFrame extends JFrame {

    protected TilingPanel centerPanel = new TilingPanel();
    protected JScrollPane centerScroll = new JScrollPane(centerPanel);

    public TinyTilingPanelFrame() {
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(800, 600);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(centerScroll, BorderLayout.CENTER);
    }

    /**
     * パネルを升目に並べるパネルです。升目の間の隙間は灰色に見えます。
     */
    protected static class TilingPanel extends JPanel {

        public TilingPanel() {
            setBackground(Color.GRAY);
        }

        public void setPanels(JPanel[] panels) {
            // Removes earlier panels, so each call replaces the whole set.
            removeAll();
            // Columns are the rounded-up square root, rows just enough to hold the panels: 10
            // panels give 4 columns and 3 rows; no panels give 1 column and 0 rows.
            int cols = (int)Math.ceil(Math.sqrt(panels.length));
            if (cols < 1) {
                cols = 1;
            }
            int rows = (panels.length + cols - 1) / cols;
            // The 4-pixel gaps let the gray background show between tiles.
            setLayout(new GridLayout(rows, cols, 4, 4));
            for (int i = 0; i < panels.length; i++) {
                add(panels[i]);
            }
            revalidate();
            repaint();
        }
    }
}
