/*
 * Draws a plain connector line between two pieces, caching its endpoints as the view-space centers
 * of both pieces and drawing a black line between them. The cache is rebuilt by resetView only
 * after destroyViewPointsIfNeed finds that either end's view has not been rebuilt. Records store
 * the ends by the unique keys of AbstractRectPiece ends, and load resolves those keys against
 * pieces already loaded.
 */
package seltebex.piece2d.piece;

import java.awt.Color;
import java.awt.Graphics2D;

import seltebex.Strings;
import seltebex.TinyLoader;
import seltebex.TinyLoaderList;
import seltebex.TinyStrings;
import seltebex.TinyWorldView;
import seltebex.piece2d.LinePiece;
import seltebex.piece2d.Piece2D;
import seltebex.piece2d.Piece2DList;

/**
 * from/to のViewXYに従って単純に線を描画するクラスです。
 * 
 * 基本的にはサブクラスにてView座標にFont指定によるWorld座標、
 * あるいは矢印、Labelの文字列やその方向などの設定を持たせるものです。
 */
public class SimpleLinePiece implements LinePiece {

    public static String LOADER_NAME = SimpleLinePiece.class.getName().substring(SimpleLinePiece.class.getName().lastIndexOf(".") + 1);

    Piece2D _from;
    Piece2D _to;
    protected String _uniqueKey;
    protected Color _frontColor = Color.BLACK;
    protected Color _backColor = Color.WHITE;

    boolean _w_selected;
    /**
     * True while the cached endpoints are considered current; subclasses use the same flag for
     * their own cached values.
     */
    protected boolean _w_viewRebuilded;
    protected int _w_viweFromX;
    protected int _w_viweFromY;
    protected int _w_viweToX;
    protected int _w_viweToY;



    public SimpleLinePiece(Piece2D from, Piece2D to) {
        _from = from;
        _to = to;
    }

    public Piece2D getFrom() {
        return _from;
    }

    public Piece2D getTo() {
        return _to;
    }

    public void destroyViewPointsIfNeed() {
        // If either end has not been rebuilt yet, the cached endpoints may be out of date, so they
        // are marked for recomputation.
        if (!_from.isViewRebuilded() || !_to.isViewRebuilded()) {
            _w_viewRebuilded = false;
        }
    }


    public void resetView(Graphics2D g2, TinyWorldView tinyView, double scale) {
        if (!_w_viewRebuilded) {
            // 矩形ピースの中心同士を結びます
            _w_viweFromX = (int) (_from.getViewX() + _from.getViewWidth() / 2);
            _w_viweFromY = (int) (_from.getViewY() + _from.getViewHeight() / 2);
            _w_viweToX = (int) (_to.getViewX() + _to.getViewWidth() / 2);
            _w_viweToY = (int) (_to.getViewY() + _to.getViewHeight() / 2);
            _w_viewRebuilded = true;
        }

    }

    public void draw(Graphics2D g2, TinyWorldView tinyView, double scale) {
        g2.setColor(Color.BLACK);
        g2.drawLine(_w_viweFromX, _w_viweFromY, _w_viweToX, _w_viweToY);
    }

    /**
     * "from=key,to=key,": the unique keys of the two end pieces, as setAllUniqueName gave them.
     */
    protected String getDefaultLoaderData() {
        return "from=" + ((AbstractRectPiece) _from)._uniqueKey + ",to=" + ((AbstractRectPiece) _to)._uniqueKey + ",";
    }

    public Strings getLoaderData(String dir) {
        Strings ret = new TinyStrings();
        ret.add("Class=" + LOADER_NAME + "," + getDefaultLoaderData());
        return ret;
    }

    /**
     * The ends are the pieces of the list with the saved keys; an end that was not loaded is null.
     */
    public static SimpleLinePiece load(TinyLoaderList list, Piece2DList pieces) {
        TinyLoader loader = list.moveNextAndGet();
        return new SimpleLinePiece(getPiece(pieces, loader.get("from")), getPiece(pieces, loader.get("to")));
    }

    /**
     * Linear search returning the first piece whose key equals the given one, or null; every list
     * entry must be an AbstractRectPiece.
     */
    static Piece2D getPiece(Piece2DList pieces, String key) {
        for (int i = 0; i < pieces.size(); i++) {
            if (key.equals(((AbstractRectPiece) pieces.get(i))._uniqueKey)) {
                return pieces.get(i);
            }
        }
        return null;
    }



}
