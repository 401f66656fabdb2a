/*
 * Draws a GeneralPath stretched to fit the piece's rectangle. The constructor records the path's
 * bounding width and height. When the view is rebuilt, the path is scaled by world size over path
 * size times view scale and moved to the view position, and draw fills and outlines that cached
 * shape.
 */
package seltebex.piece2d.piece;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import javax.swing.JFrame;

import seltebex.Strings;
import seltebex.TinyStrings;
import seltebex.TinyWorldView;

/**
 * 
 * PathPieceのサイズ設定は参考です.
 * getViewXから幅高さを出す場合には、pathのサイズにより変化します。
 * (Shape生成後には比率を崩しても元サイズは変わりません)
 */
public class PathPiece extends AbstractRectPiece {

    GeneralPath _path;
    /**
     * Original path bounds, kept as the divisors for scaling.
     */
    private double _pathWidth;
    private double _pathHeight;

    Shape _drawShape;

    public PathPiece(GeneralPath path) {
        this(path, 0, 0, 10, 10);
    }

    public PathPiece(GeneralPath path, double rx, double ry, double rw, double rh) {
        _path = path;
        Rectangle2D pathRect = _path.getBounds2D();
        _pathWidth = pathRect.getWidth();
        _pathHeight = pathRect.getHeight();
        setWorldX(rx);
        setWorldY(ry);
        setWorldWidth(rw);
        setWorldHeight(rh);
    }


    protected void resetThisViewRect(Graphics2D g2, TinyWorldView tinyView, double scale) {
        if (!_w_viewRebuilded) {
            resetWorldToView(tinyView, scale);
            // pathのサイズをWorldサイズに合わせて拡縮し、View位置へ移動します
            AffineTransform at = new AffineTransform();
            at.translate(getViewX(), getViewY());
            // Example: path 50 wide, world width 10 and scale 2 give a factor of 0.4, so the shape
            // is 20 view pixels wide, the same as the world width at scale 2.
            at.scale(getWorldWidth() / _pathWidth * scale, getWorldHeight() / _pathHeight * scale);
            
            _drawShape  = _path.createTransformedShape(at);
        }
    }

    public void draw(Graphics2D g2, TinyWorldView tinyView, double scale) {
        // Fills only when a back color is set; the outline is always drawn.
        if (_backColor != null) {
            g2.setColor(_backColor);
            g2.fill(_drawShape);
        }
        g2.setColor(_frontColor);
        g2.draw(_drawShape);
        
    }

    public void showEditDialog(JFrame _parent) {
        // noop
    }

    public Strings getLoaderData(String dir) {
        Strings ret = new TinyStrings();
        ret.add("Class=PathPiece," + getDefaultLoaderData());
        return ret;
    }



}
