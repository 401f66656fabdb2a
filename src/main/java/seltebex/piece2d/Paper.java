/*
 * A sheet of paper in world units that owns the pieces, the lines between them, the current and
 * selected pieces, and a rubber band rectangle. A TinyWorldView maps world coordinates to view
 * pixels: setScale and setStartPosition fix that mapping, and the scaled mouse deltas that callers
 * pass in are divided back into world units. Each draw invalidates and then rebuilds every view
 * rectangle before painting the lines, the pieces, the selection frames, the handles and the band.
 * getLoaderData writes a header line, then the pieces, then the lines, and load reads them back in
 * that same order.
 */
package seltebex.piece2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import seltebex.Strings;
import seltebex.TinyColorName;
import seltebex.TinyLoader;
import seltebex.TinyLoaderList;
import seltebex.TinyStrings;
import seltebex.TinyTexturePaint;
import seltebex.TinyWorldView;
import seltebex.piece2d.piece.SimpleLinePiece;

public class Paper
{
    //クラス名（パッケージなし）をローダーのキーとして使う
    public static String LOADER_NAME =
        Paper.class.getName().substring( Paper.class.getName().lastIndexOf(".") + 1 );

    /**
     * World rectangle is the paper in world units; view rectangle is where and how large it
     * appears on screen, set through setStartPosition and setScale.
     */
    TinyWorldView _view = new TinyWorldView();

    /**
     * Stays 0 until setScale is called. The view size and every scaled-to-world division depend on
     * it, so setScale must run before drawing or moving pieces.
     */
    private double _w_scale;

    private Piece2DList _list = new Piece2DList();
    private LinePieceList _lineList = new LinePieceList();

    private Color _w_currentColor = Color.BLUE;
    private Color _w_selectColor = Color.GREEN;

    private Stroke _w_paperFrameStroke = new BasicStroke( 5 );
    private Stroke _w_selectStroke = new BasicStroke( 2 );
    /**
     * Dashed outline: the single-entry dash array gives 10-unit dashes separated by 10-unit gaps,
     * starting at phase 0.
     */
    private Stroke _w_bandStroke = new BasicStroke(3, BasicStroke.CAP_BUTT,
                                                   BasicStroke.JOIN_MITER,
                                                   10,
                                                   new float[] {10},
                                                   0);
    /**
     * The piece that gets the current-colour frame and, if resizeable, the resize handles during
     * draw.
     */
    private Piece2D _w_currnet;
    private PieceHandles _w_handles = new PieceHandles();
    private boolean _w_drawBand;

    /**
     * Band rectangle in view coordinates; callers write it directly, and draw and
     * resizeSelectedPiecesFromCurrnetAndBand read it.
     */
    public Rectangle2D.Double _w_band = new Rectangle2D.Double();
    /**
     * False means the handle rectangles no longer match the current piece; the next draw
     * recomputes them and sets this back to true.
     */
    private boolean _w_handlesRebuiled;


    public Paper()
    {
        // The default paper is 100 by 140 world units.
        this(100,140);
    }
    public Paper(double w, double h)
    {
        _view.setWorldRect(0,0,w,h);
    }


    public double getWorldX()
    {
        return _view.getWorldX();
    }
    public void setWorldX(double x)
    {
        _view.setWorldX(x);
    }
    public double getWorldY()
    {
        return _view.getWorldY();
    }
    public void setWorldY(double y)
    {
        _view.setWorldY(y);
    }

    public double getWorldWidth()
    {
        return _view.getWorldWidth();
    }
    public double getWorldHeight()
    {
        return _view.getWorldHeight();
    }
    /**
     * Only the world size changes here; the view size stays at its old value until setScale is
     * called again.
     */
    public void setWorldSize(double w, double h)
    {
        _view.setWorldWidth( w );
        _view.setWorldHeight( h );
    }
    public double getViewWidth()
    {
        return _view.getViewWidth();
    }
    public double getViewHeight()
    {
        return _view.getViewHeight();
    }

    public double convertX_ViewToWorld(double value)
    {
        return _view.convertX_ViewToWorld(value);
    }
    public double convertY_ViewToWorld(double value)
    {
        return _view.convertY_ViewToWorld(value);
    }

    public Piece2DList getPieceList()
    {
        return _list;
    }

    protected void setPieceList(Piece2DList list)
    {
        _list = list;
    }

    public Piece2D get(int index)
    {
        return _list.get(index);
    }

    public void add(Piece2D piece)
    {
        _list.add( piece );
    }

    public LinePieceList getLineList()
    {
        return _lineList;
    }

    protected void setLineList(LinePieceList list)
    {
        _lineList = list;
    }

    public void addLine(SimpleLinePiece line)
    {
        _lineList.add(line);
    }

    public double getScale()
    {
        return _w_scale;
    }

    /**
     * The view size is the world size times the scale, e.g. a 100 x 140 paper at scale 2 gets a
     * 200 x 280 view.
     */
    public void setScale(double s)
    {
        _w_scale = s;

        _view.setViewWidth( _view.getWorldWidth() * _w_scale );
        _view.setViewHeight( _view.getWorldHeight() * _w_scale );

        _list.resetViweRect(); 
    }
    /**
     * Moves the view origin where the paper is painted; pieces are told to rebuild their view
     * rectangles because their on-screen positions depend on it.
     */
    public void setStartPosition(double  paperDrawStart_viewX,
                                 double  paperDrawStart_viewY)
    {
        _view.setViewX( paperDrawStart_viewX );
        _view.setViewY( paperDrawStart_viewY );

        _list.resetViweRect();
    }
    public PieceHandles getHandles()
    {
        return _w_handles;
    }
    public int getUnderCurrnetPieceHandleIndex(double scaledX,
                                                double scaledY)
    {
        return _w_handles.getUnderHandleIndex(scaledX, scaledY);
    }
    public Rectangle2D.Double getUnderCurrnetPieceHandleAndRecord(
        double scaledX,
        double scaledY)
    {
        return _w_handles.getUnderHandleAndRecord(scaledX, scaledY);
    }

    public Cursor getHandleCursor()
    {
        return _w_handles.getCursor();
    }

    public Cursor getHandleCursor(int index)
    {
        return _w_handles.getCursor(index);
    }


    public int seekContainsIndexForScaled(double scaledX,
                                           double scaledY)
    {
        return _list.seekContainsIndexForScaled( scaledX,scaledY );
    }
    /**
     * Throws if the index is out of range for the piece list. Handles are marked stale so the next
     * draw rebuilds them around the newly chosen piece.
     */
    public void setCurrent(int index)
    {
        _w_currnet = _list.get( index );
        resetCurrentHandlesRect();
    }
    private void resetCurrentHandlesRect()
    {
        _w_handlesRebuiled = false;
    }

    public Piece2D getCurrent()
    {
        return _w_currnet;
    }

    public boolean hasCurrent()
    {
        if(_w_currnet != null)
            return true;
        return false;
    }

    public void clearCurrente()
    {
        // The handle flag is left alone; the next setCurrent marks it stale again.
        _w_currnet = null;
    }

    public void select(int index)
    {
        _list.get(index).setSelected(true);
    }

    public void transSelectedPiecesForScaled(double scaledX,
                                             double scaledY)
    {
        // A view-pixel delta becomes a world delta, e.g. a 30-pixel drag at scale 2 moves the
        // selected pieces by 15 world units.
        _list.transSelectedPieces(scaledX / _w_scale, 
                                   scaledY / _w_scale);

        resetCurrentHandlesRect();
    }
    public void resizeSelectedPiecesFromCurrnetAndBand()
    {
        // The current piece must be set, since its view rectangle is read here. Example: current
        // view x=40, width 100, band x=50, width 80 at scale 2 gives addX = 10/2 = 5 and addW =
        // -20/2 = -10 world units.
        double addX = _w_band.x - _w_currnet.getViewX();
        double addY = _w_band.y - _w_currnet.getViewY();
        double addW = _w_band.width - _w_currnet.getViewWidth();
        double addH = _w_band.height - _w_currnet.getViewHeight();

        _list.addSizeSelectedPieces(
            addX / _w_scale,
            addY / _w_scale,
            addW / _w_scale,
            addH / _w_scale);

        resetCurrentHandlesRect();
    }
    public void clearSelected()
    {
        _list.setAllSelectedFlag( false );
    }
    public void setDrawBand(boolean value)
    {
        _w_drawBand = value;
    }
    public void moveFirstSelectedPieciesZOrder()
    {
        _list.moveFirstSelectedPieciesZOrder();
    }
    public void moveLastSelectedPieciesZOrder()
    {
        _list.moveLastSelectedPieciesZOrder();
    }
    /**
     * The order matters: every piece and line is invalidated first, then every piece is rebuilt,
     * and only then are the lines rebuilt and drawn, so lines see fresh piece rectangles. Lines
     * are drawn before pieces, so pieces paint over them. Each list is walked from its last index
     * to 0, so index 0 is painted last and ends up on top.
     */
    public void draw(Graphics2D g2)
    {
        //クリア
        g2.setColor( Color.white );
        g2.fillRect( (int)_view.getViewX(), (int)_view.getViewY(),
                     (int)_view.getViewWidth(), (int)_view.getViewHeight() );
        this.drawRectangle2DForView( g2, this._w_paperFrameStroke, TinyColorName.GREEN );

        // Each piece's view rectangle is dropped so it is recomputed from the current scale and
        // view origin.
        for(int i = _list.size()-1; -1 < i; i--)
        {
            Piece2D piece = _list.get(i);
            //Scale/viewPortなどの情報を無効化する：再構築させる
            piece.destroyViewRectIfNeed();
        }

        for(int i = _lineList.size()-1; -1 < i; i--)
        {
            LinePiece line = _lineList.get(i);
            line.destroyViewPointsIfNeed();
        }

        for(int i = _list.size()-1; -1 < i; i--)
        {
            Piece2D piece = _list.get(i);
            //Graphicalな情報を元にして、Scale/viewPortなどを再設定する
            piece.resetViewRect(g2, _view, _w_scale);
        }

        for(int i = _lineList.size()-1; -1 < i; i--)
        {
            LinePiece line = _lineList.get(i);
            line.resetView(g2, _view, _w_scale);
            
            line.draw(g2,
                      _view,
                      _w_scale);
        }

        //Scaleされた領域の描画
        for(int i = _list.size()-1; -1 < i; i--)
        {
            Piece2D piece = _list.get(i);

            //描画
            piece.draw(g2,
                       _view,
                       _w_scale);

            if(piece.isSelected())
            {
                // The selection frame is drawn right after its piece, so a later, upper piece can
                // cover it.
                drawPieceRect(g2, piece, _w_selectColor );
            }
        }

        if(_w_currnet != null)
        {
            drawPieceRect(g2, _w_currnet, _w_currentColor );
            if(_w_currnet.resizeable())
            {
                // Handle rectangles are recomputed only when something marked them stale, not on
                // every repaint.
                if(!_w_handlesRebuiled)
                {
                    _w_handles.resetHandlesRect(
                        _w_currnet.getViewX(),
                        _w_currnet.getViewY(),
                        _w_currnet.getViewWidth(),
                        _w_currnet.getViewHeight());
                    _w_handlesRebuiled = true;
                }
                for(int i = 0; i < _w_handles.getCount(); ++i)
                {
                    drawRectangle2D(g2, this._w_selectStroke,
                                    _w_handles.get(i), this._w_currentColor );
                }
            }
        }

        // The band paints last, over the pieces and handles.
        if(_w_drawBand)
            drawBand(g2, _w_band, Color.BLACK );

    }
    private void drawPieceRect(Graphics2D g2, 
                               Piece2D piece, 
                               Color color)
    {
        // The frame sits one pixel outside the piece on every side, e.g. a piece at x=10 with
        // width 50 gets a frame at x=9 with width 52.
        int x = (int)piece.getViewX() - 1;
        int y = (int)piece.getViewY() - 1;
        int w = (int)piece.getViewWidth() + 2;
        int h = (int)piece.getViewHeight() + 2;

        //Pieceのまわりに枠を表示する
        Stroke oldStroke = g2.getStroke();
        g2.setStroke(_w_selectStroke);
        g2.setColor( color );
        g2.drawRect( x, y, w, h );
        // The previous stroke is restored so that the piece drawing after this call is unaffected;
        // the colour is left changed.
        g2.setStroke(oldStroke);
    }
    private void drawRectangle2D(Graphics2D g2, Stroke stroke,
                                 Rectangle2D.Double rect, Color color)
    {
        Stroke oldStroke = g2.getStroke();
        g2.setStroke(stroke);
        g2.setColor( color );
        // The double coordinates are truncated to whole pixels by the int casts.
        g2.drawRect( (int)rect.x, (int)rect.y, (int)rect.width, (int)rect.height );
        g2.setStroke(oldStroke);
    }
    private void drawRectangle2DForView(Graphics2D g2, Stroke stroke,
                                        Color color)
    {
        Stroke oldStroke = g2.getStroke();
        g2.setStroke(stroke);
        g2.setColor( color );
        g2.drawRect( (int)_view.getViewX(),
                     (int)_view.getViewY(),
                     (int)_view.getViewWidth(),
                     (int)_view.getViewHeight() );
        g2.setStroke(oldStroke);
    }

    private void drawBand(Graphics2D g2,
                          Rectangle2D.Double rect, Color color)
    {
        Stroke oldStroke = g2.getStroke();
        g2.setStroke(_w_bandStroke);
        // The band is filled with a diagonal cross-hatch texture in the given colour.
        g2.setPaint( TinyTexturePaint.getDIAGCROSS(color, null) );
        g2.fillRect( (int)rect.x, (int)rect.y,
                     (int)rect.width, (int)rect.height );
        g2.setStroke(oldStroke);
    }


    public Strings getLoaderData(String dir)
    {
        // Builds a header such as "Class=Paper,x=0.0,y=0.0,w=100.0,h=140.0," from the world
        // rectangle; LOADER_NAME is the class name without its package.
        String s1 =
            new StringBuffer()
            .append("Class=").append( LOADER_NAME ).append(",")
            .append( "x" ).append( "=" ).append( _view.getWorldX() ).append(",")
            .append( "y" ).append( "=" ).append( _view.getWorldY() ).append(",")
            .append( "w" ).append( "=" ).append( _view.getWorldWidth() ).append(",")
            .append( "h" ).append( "=" ).append( _view.getWorldHeight() ).append(",")
            .toString();

        Strings ret = new TinyStrings();
        ret.add(s1);
        // The header line comes first, the pieces follow it, then the lines, the last first as
        // the pieces. load reads them back in that same order.
        ret.addAll( _list.getLoaderData(dir ) );
        // The line section starts with its own header carrying the count, which LinePieceList.load
        // reads before the line records.
        ret.add( "Class=LinePieceList,size=" + _lineList.size() + "," );
        // Writing from the last line to the first restores the original order on load, because
        // LinePieceList.add inserts at the front. For example, [A,B] is written B then A, and
        // loading adds B and then A ahead of it, giving [A,B].
        for(int i = _lineList.size()-1; -1 < i; i--)
        {
            ret.addAll( ((SimpleLinePiece)_lineList.get(i)).getLoaderData( dir ) );
        }

        return ret;
    }
    public static Paper load(Strings list)
    {
        return load( new TinyLoaderList(list) );
    }
    public static Paper load(TinyLoaderList list)
    {
        // The first record is taken as the paper header without checking its class type.
        TinyLoader loader = list.moveNextAndGet();

        Paper paper = new Paper();
        paper.setWorldX( loader.getDouble( "x" ) );
        paper.setWorldY( loader.getDouble( "y" ) );
        paper.setWorldSize( loader.getDouble( "w" ), loader.getDouble( "h" ) );

        // Pieces must be loaded before lines because each line's ends are resolved against this
        // piece list. The scale is left at 0, so setScale is needed before drawing.
        paper._list = Piece2DList.load( list );
        paper._lineList = LinePieceList.load( list, paper._list );

        return paper;
    }

    /**
     * File name under which a paper's loader data is stored.
     */
    public static final String FILE_NAME = "Paper.txt";
}
