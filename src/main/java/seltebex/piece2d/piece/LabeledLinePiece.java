/*
 * Draws a line between two rectangular pieces with a text label beside each end, and writes and
 * reads that line as one loader record. resetView computes the anchor point of each end in view
 * coordinates and caches it, choosing the side of each end piece that faces the other piece. It
 * also caches the baseline position of each label. draw only paints these cached values, so
 * resetView must run before draw. The cache lasts until the inherited _w_viewRebuilded flag is
 * cleared, for example by destroyViewPointsIfNeed when an end piece's view is rebuilt.
 */
package seltebex.piece2d.piece;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import seltebex.Strings;
import seltebex.TinyLoader;
import seltebex.TinyLoaderList;
import seltebex.TinyStrings;
import seltebex.TinyWorldView;
import seltebex.piece2d.Piece2D;
import seltebex.piece2d.Piece2DList;

/**
 * ラベル付Line用Drawerです。
 * 座標はラベルのもっとも左の座標（上下に関係する）が開始座標となります。
 * よって、下下、上上の場合は、左の座標に関係します。
 */
public class LabeledLinePiece extends SimpleLinePiece {

    /**
     * Simple class name, the text after the last dot, e.g. "LabeledLinePiece"; it is written as
     * the Class value of each record.
     */
    public static String LOADER_NAME = LabeledLinePiece.class.getName().substring(LabeledLinePiece.class.getName().lastIndexOf(".") + 1);

    /**
     * Font at unscaled size, built once from the graphics context's font name and style on the
     * first resetView.
     */
    protected Font _worldFont;
    protected double _worldFontSize = 10.0;
    /**
     * Gap between anchor and label; resetView uses its square, so the default 2.0 gives 4 pixels.
     */
    protected double _labelWarp = 2.0;

    protected Font _viewFont;
    protected String _fromLabelValue;
    protected String _toLabelValue;
    /**
     * Baseline start of the from label in view coordinates, valid only after resetView has run.
     */
    protected int _w_fromLabelX;
    protected int _w_fromLabelY;
    protected int _w_toLabelX;
    protected int _w_toLabelY;

    public LabeledLinePiece(Piece2D from, Piece2D to, String fromLabel, String toLabel) {
        super(from, to);
        _fromLabelValue = fromLabel;
        _toLabelValue = toLabel;
    }

    /**
     * Both ends must be AbstractRectPiece instances, since the side search casts to that type; any
     * other piece throws ClassCastException.
     */
    public void resetView(Graphics2D g2, TinyWorldView tinyView, double scale) {
        if (_worldFont == null) {
            _worldFont = new Font(g2.getFont().getName(), g2.getFont().getStyle(), (int) _worldFontSize);
        }
        if (!_w_viewRebuilded) {
            // View font size is the world size times scale, truncated: 10.0 at scale 1.5 gives 15.
            _viewFont = new Font(_worldFont.getName(), _worldFont.getStyle(), (int) (_worldFontSize * scale));
            g2.setFont(_viewFont);
            // Label bounds are measured with the scaled font, so the offsets below are in view
            // pixels.
            Rectangle2D fromTextRect = _viewFont.getStringBounds(_fromLabelValue, g2.getFontRenderContext());
            Rectangle2D toTextRect = _viewFont.getStringBounds(_toLabelValue, g2.getFontRenderContext());
            int labelWarp = (int) (_labelWarp * _labelWarp);

            // 0:上 1:下 2:左 それ以外:右
            int fromSide = ((AbstractRectPiece) getFrom()).searchNearestSide(getTo().getViewCenterX(), getTo().getViewCenterY());
            if (fromSide == AbstractRectPiece.TOP_CENTER) {
                _w_viweFromX = (int) getFrom().getViewTopX();
                _w_viweFromY = (int) getFrom().getViewTopY();
                _w_fromLabelX = _w_viweFromX + labelWarp;
                _w_fromLabelY = _w_viweFromY - labelWarp;
            } else if (fromSide == AbstractRectPiece.BOTTOM_CENTER) {
                _w_viweFromX = (int) getFrom().getViewBottomX();
                _w_viweFromY = (int) getFrom().getViewBottomY();
                _w_fromLabelX = _w_viweFromX + labelWarp;
                // drawString places text by its baseline, so adding the text height puts the label
                // below the bottom edge: anchor (100,200), height 15 and gap 4 give baseline
                // (104,219).
                _w_fromLabelY = _w_viweFromY + (int) fromTextRect.getHeight() + labelWarp;
            } else if (fromSide == AbstractRectPiece.LEFT_CENTER) {
                _w_viweFromX = (int) getFrom().getViewLeftX();
                _w_viweFromY = (int) getFrom().getViewLeftY();
                // Subtracting the text width plus the gap makes the label end 4 pixels left of the
                // anchor: anchor x 100 and width 30 give 66.
                _w_fromLabelX = _w_viweFromX - (int) fromTextRect.getWidth() - labelWarp;
                _w_fromLabelY = _w_viweFromY;
            } else {
                _w_viweFromX = (int) getFrom().getViewRightX();
                _w_viweFromY = (int) getFrom().getViewRightY();
                _w_fromLabelX = _w_viweFromX + labelWarp;
                _w_fromLabelY = _w_viweFromY + labelWarp;
            }

            // Same placement for the to end, searched from the from piece's center.
            int toSide = ((AbstractRectPiece) getTo()).searchNearestSide(getFrom().getViewCenterX(), getFrom().getViewCenterY());
            if (toSide == AbstractRectPiece.TOP_CENTER) {
                _w_viweToX = (int) getTo().getViewTopX();
                _w_viweToY = (int) getTo().getViewTopY();
                _w_toLabelX = _w_viweToX + labelWarp;
                _w_toLabelY = _w_viweToY - labelWarp;
            } else if (toSide == AbstractRectPiece.BOTTOM_CENTER) {
                _w_viweToX = (int) getTo().getViewBottomX();
                _w_viweToY = (int) getTo().getViewBottomY();
                _w_toLabelX = _w_viweToX + labelWarp;
                _w_toLabelY = _w_viweToY + (int) toTextRect.getHeight() + labelWarp;
            } else if (toSide == AbstractRectPiece.LEFT_CENTER) {
                _w_viweToX = (int) getTo().getViewLeftX();
                _w_viweToY = (int) getTo().getViewLeftY();
                _w_toLabelX = _w_viweToX - (int) toTextRect.getWidth() - labelWarp;
                _w_toLabelY = _w_viweToY;
            } else {
                _w_viweToX = (int) getTo().getViewRightX();
                _w_viweToY = (int) getTo().getViewRightY();
                _w_toLabelX = _w_viweToX + labelWarp;
                _w_toLabelY = _w_viweToY + labelWarp;
            }
            // Marks the cache valid, so later calls skip the work until the flag is cleared.
            _w_viewRebuilded = true;
        }

    }

    /**
     * Paints only values cached by resetView, always in black.
     */
    public void draw(Graphics2D g2, TinyWorldView tinyView, double scale) {
        g2.setColor(Color.BLACK);
        g2.drawLine(_w_viweFromX, _w_viweFromY, _w_viweToX, _w_viweToY);

        g2.setFont(_viewFont);
        g2.drawString(_fromLabelValue, _w_fromLabelX, _w_fromLabelY);
        g2.drawString(_toLabelValue, _w_toLabelX, _w_toLabelY);

    }

    /**
     * One record: Class=LabeledLinePiece, the end keys, then the escaped labels, each pair
     * followed by a comma.
     */
    public Strings getLoaderData(String dir) {
        Strings ss = new TinyStrings();
        ss.add("Class=" + LOADER_NAME + "," + getDefaultLoaderData()
               + "fromLabel=" + TinyLoader.escape(_fromLabelValue) + ",toLabel=" + TinyLoader.escape(_toLabelValue) + ",");
        return ss;
    }

    /**
     * Consumes the next record of the list; end pieces are matched by key among pieces loaded
     * earlier, and an unmatched key yields a null end.
     */
    public static LabeledLinePiece loadLabeledLinePiece(TinyLoaderList list, Piece2DList pieces) {
        TinyLoader loader = list.moveNextAndGet();
        return new LabeledLinePiece(getPiece(pieces, loader.get("from")), getPiece(pieces, loader.get("to")),
                                    loader.get("fromLabel"), loader.get("toLabel"));
    }

}
