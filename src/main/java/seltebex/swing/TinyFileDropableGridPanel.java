/*
 * Lays out titled cells in a grid whose column count is the length of the longest row of titles;
 * shorter rows are padded with empty labels that take no drops. Each titled cell gets its own
 * TinyDropTarget that calls droped once per dropped file, with that cell's title, row, column and
 * the file's absolute path.
 */
package seltebex.swing;

import java.awt.GridLayout;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * 題のついた升目を並べたパネルです。<br>
 * 升目にファイルを落とすと、ファイルごとに droped(題, 行, 列, ファイル名) が呼ばれます。
 * ファイル名は絶対パスです。
 */
public abstract class TinyFileDropableGridPanel extends JPanel {

    /**
     * @param titles titles[行][列] が升目の題
     */
    public TinyFileDropableGridPanel(String[][] titles) {
        // e.g. rows of 2 and 3 titles give a 2 x 3 grid, the first row ending in one blank label.
        int cols = 0;
        for (int row = 0; row < titles.length; row++) {
            if (cols < titles[row].length) {
                cols = titles[row].length;
            }
        }
        // GridLayout fills row by row, so adding exactly rows x cols components in order puts each
        // cell at its own row and column.
        setLayout(new GridLayout(titles.length, cols));
        for (int row = 0; row < titles.length; row++) {
            for (int col = 0; col < cols; col++) {
                if (col < titles[row].length) {
                    add(createCell(titles[row][col], row, col));
                } else {
                    add(new JLabel());
                }
            }
        }
    }

    private JLabel createCell(final String title, final int row, final int col) {
        JLabel cell = new JLabel(title, SwingConstants.CENTER);
        cell.setBorder(BorderFactory.createEtchedBorder());
        // The anonymous target registers itself on the cell in its constructor, so no reference to
        // it is kept.
        new TinyDropTarget(cell) {
            public void drop(DropTargetDropEvent e, List list) {
                for (int i = 0; i < list.size(); i++) {
                    // The list comes from javaFileListFlavor, so its elements are File objects.
                    File file = (File)list.get(i);
                    droped(title, row, col, file.getAbsolutePath());
                }
            }
        };
        return cell;
    }

    /**
     * 升目にファイルが落とされたときに呼ばれます。
     */
    protected abstract void droped(String title, int row, int col, String fileName);
}
