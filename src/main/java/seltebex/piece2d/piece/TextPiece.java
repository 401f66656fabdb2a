/*
 * Holds lines of text in a DrawableStrings as a rectangular memo piece, with null meaning no text.
 * draw paints the base rectangle and then the text from the view top-left corner, and the edit
 * dialog replaces the lines. A loader record holds the rectangle data and a hasStrings flag,
 * followed by the lines of the strings when the flag is true.
 */
package seltebex.piece2d.piece;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.List;

import javax.swing.JFrame;

import seltebex.Strings;
import seltebex.TinyLoader;
import seltebex.TinyLoaderList;
import seltebex.TinyStrings;
import seltebex.TinyToolKit;
import seltebex.TinyWorldView;
import seltebex.piece2d.DrawableStrings;
import seltebex.swing.TinyMemoDialog;

/**
 * 
 * 文字列を格納する場合の Piece ですが、構想だけで未実装な部分が多いです。<br>
 * １、２行は扱えますが、指定幅などで折り返しなどはできません。<br>
 * フォントサイズは一行内で混在させられません。これは現状では一つのDrawableStringsでまとめて管理しないと駄目です。<br>
 * 要するに今の実装では CLOB/長文を格納する場合に弱点があるため、メモ用のPieceとして出しておきます。<br>
 * テキスト全体に対しての色指定、フォントサイズの指定などです。<br>
 */
public class TextPiece extends AbstractRectPiece {

    public static String LOADER_NAME = TextPiece.class.getName().substring(TextPiece.class.getName().lastIndexOf(".") + 1);

    private DrawableStrings _strings;

    // 他画面から選択時の状態
    boolean _w_selected;

    public TextPiece() {
        this(0, 0, 10, 10);
    }

    public TextPiece(double rx, double ry, double rw, double rh) {
        setWorldX(rx);
        setWorldY(ry);
        setWorldWidth(rw);
        setWorldHeight(rh);
    }

    public void addText(String text) {
        if (_strings == null) {
            _strings = new DrawableStrings();
        }
        _strings.add(text);
    }

    public void setText(DrawableStrings strings) {
        _strings = strings;
    }
    public DrawableStrings getText() {
        return _strings;
    }

    public void clearText() {
        _strings = null;
    }

    /**
     * Font size and text color reach into _strings, so text must have been added or set first,
     * otherwise NullPointerException.
     */
    public int getFontSize() {
        return _strings.getFontSize();
    }

    public void setTextColor(Color color) {
        _strings.color = color;
    }

    public Color getTextColor() {
        return _strings.color;
    }


    protected void resetThisViewRect(Graphics2D g2, TinyWorldView tinyView, double scale) {
        if (!_w_viewRebuilded) {
            resetWorldToView(tinyView, scale);

            // font指定時はこっちでscale後にcreate済みの状態にしてください
            // 現状のフォントリソースはCashueがないのでFontのnewを繰り返します
            if (_strings != null) {
                // Drops the font of the text on each view rebuild, so a font from the previous
                // scale is not kept.
                _strings.font = null;
            }

        }
    }
    public void draw(Graphics2D g2, TinyWorldView tinyView, double scale) {
        drawBaseRect(g2, tinyView, scale);
        int x = (int) getViewX();
        int y = (int) getViewY();

        if (_strings != null) {
            // Text is drawn from the view top-left corner, with the scale passed along.
            _strings.draw(g2, scale, x, y);
        }
    }

    public void showEditDialog(JFrame _parent) {
        TinyMemoDialog dialog = new TinyMemoDialog(_parent, true);
        if (_strings != null) {
            dialog.setText(TinyToolKit.listToString(_strings));
        }
        dialog.show();
        // A null dialog result removes the text.
        if (dialog.getText() == null) {
            _strings = null;
        } else {
            // The dialog text becomes a list through TinyStrings; an existing DrawableStrings
            // object is cleared and refilled, so its color and other settings are kept.
            List list = new TinyStrings(dialog.getText());
            if (_strings == null) {
                _strings = new DrawableStrings();
            } else {
                _strings.clear();
            }
            _strings.addAll(list);
        }
    }

    public Strings getLoaderData(String dir) {

        // Header line, e.g. "Class=TextPiece," then the rectangle data, then "hasStrings=true,".
        String s = new StringBuffer("Class=").append(LOADER_NAME).append(",") //
                        .append(getDefaultLoaderData()) //
                        .append("hasStrings").append("=").append(_strings != null).append(",") //
                        .toString();

        Strings ret = new TinyStrings();
        ret.add(s);

        if (_strings != null) {
            // Text lines follow the header, so load must read the header first and then let
            // DrawableStrings.load consume them.
            ret.addAll(_strings.getLoaderData());
        }

        return ret;
    }



    public static TextPiece load(TinyLoaderList list) {
        TinyLoader loader = list.moveNextAndGet();

        TextPiece rect = new TextPiece();
        AbstractRectPiece.load(rect, loader);

        // Reads the text only when the header says it was written, which keeps the list position
        // in step with getLoaderData.
        if (loader.getBoolean("hasStrings")) {
            rect._strings = DrawableStrings.load(list);
        }
        return rect;
    }

    public String toString() {
        // Result reads "ori(x,y,w,h),view(x,y,w,h)", with world values first and view values
        // second.
        return new StringBuffer("ori(").append(this.getWorldX()).append(",").append(this.getWorldY()).append(",") //
                        .append(this.getWorldWidth()).append(",").append(this.getWorldHeight()).append("),") //
                        .append("view(").append(this.getViewX()).append(",").append(this.getViewY()).append(",") //
                        .append(this.getViewWidth()).append(",").append(this.getViewHeight()).append(")") //
                        .toString();
    }

}
