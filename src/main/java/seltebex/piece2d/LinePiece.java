/*
 * A connector between two pieces, reset and drawn by the paper after its pieces' view rectangles
 * are rebuilt.
 */
package seltebex.piece2d;

import java.awt.Graphics2D;

import seltebex.TinyWorldView;

public interface LinePiece
{
    Piece2D getFrom();
    Piece2D getTo();

    void destroyViewPointsIfNeed();
    void resetView(Graphics2D g2,
                   TinyWorldView view,
                   double scale);
    void draw(Graphics2D g2,
              TinyWorldView view,
              double scale);
}
