/*
 * Displays a swappable Paper by delegating painting to its draw, and prints the same drawing as a
 * single page through a PrinterJob.
 */
package seltebex.piece2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JPanel;

/**
 * Paper を描くパネルです。<br>
 * マウスの操作は PaperPaintScrollPanel がこのパネルのリスナーで受け、
 * Gesture がこのパネルのカーソルを変えます。
 */
public class PaperPaintPanel extends JPanel {

    private Paper _paper;

    public PaperPaintPanel(Paper paper) {
        _paper = paper;
    }

    public Paper getPaper() {
        return _paper;
    }

    public void setPaper(Paper paper) {
        _paper = paper;
    }

    protected void paintComponent(Graphics g) {
        // The superclass call fills the background first, so the paper draws on a cleared area.
        super.paintComponent(g);
        _paper.draw((Graphics2D)g);
    }

    /**
     * 印刷ダイアログを出し、OK なら Paper を今の倍率で 1 ページに印刷します。
     * 画面での位置(スクロール)によらず、Paper の左上を印刷できる範囲の左上に合わせます。
     */
    public void print() {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(new Printable() {
            public int print(Graphics g, PageFormat pf, int pageIndex) {
                // Only page 0 exists, so the job prints exactly one page.
                if (pageIndex > 0) {
                    return NO_SUCH_PAGE;
                }
                Graphics2D g2 = (Graphics2D)g;
                // With imageable X 72 and view X 20 the shift is 52, so a point drawn at view x 20
                // lands at 72.
                g2.translate(pf.getImageableX() - _paper._view.getViewX(),
                             pf.getImageableY() - _paper._view.getViewY());
                _paper.draw(g2);
                return PAGE_EXISTS;
            }
        });
        // printDialog returns false on cancel, and then nothing is printed.
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException e) {
                // Printer failures go only to the error stream; the user sees no message.
                e.printStackTrace();
            }
        }
    }
}
