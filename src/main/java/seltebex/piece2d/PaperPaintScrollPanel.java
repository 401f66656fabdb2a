/*
 * Wraps a PaperPaintPanel in a scroll pane and passes the panel's mouse events to the current
 * Gesture. It keeps the paper's start position in step with scrolling, resizing and scale changes.
 * Scrolling and rescaling both clear the paper's selection, its current piece and the gesture
 * state's clicked handle before repainting. The command methods save, load, print, reorder the
 * selected pieces and swap the gesture. New pieces are placed at the last press position held in
 * the shared GestureState.
 */
package seltebex.piece2d;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.swing.JFrame;

import seltebex.Strings;
import seltebex.TinyToolKit;
import seltebex.piece2d.piece.DefaultGesture;
import seltebex.piece2d.piece.Gesture;
import seltebex.piece2d.piece.PathGesture;
import seltebex.piece2d.piece.TextPiece;
import seltebex.swing.TinyScrollPane;

public class PaperPaintScrollPanel extends TinyScrollPane implements AdjustmentListener{

  private PaperPaintPanel center;
  /**
   * Shared with gestures through getGestureState; addPiece reads its last press coordinates to
   * place new pieces.
   */
  private GestureState _gestureState = new GestureState();
  private JFrame _parent;
  private java.awt.Cursor _w_defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
  /**
   * Receives every mouse press, move, drag and release from the center panel; it starts as a
   * DefaultGesture and cmdChangePathEditGesture replaces it.
   */
  private Gesture _gesture;
  /**
   * The scale pushed to the paper by resetScale and reported by getScale.
   */
  private double _w_paper_draw_scale;
    
  public PaperPaintScrollPanel(JFrame parent,PaperPaintPanel center) {
    super(center, false);
    this.center = center;
    _parent = parent;
    _gesture = new DefaultGesture(this);
    this.addAdjustmentListener(this);
    
    center.addMouseListener(new MouseAdapter(){
      public void mousePressed(MouseEvent e){
          center_mousePressed(e);
        }
      public void mouseReleased(MouseEvent e) { center_mouseReleased(e); }
      });
    
    center.addMouseMotionListener(new MouseMotionAdapter(){
      public void mouseMoved(MouseEvent e) { center_mouseMoved(e); }
      public void mouseDragged(MouseEvent e) { center_mouseDragged(e); }
    });
    
    // Runs resetScale once the listeners are registered, so the paper's scale and the panel's
    // maximum size are set from the start.
    this.setScale(1.0);
  }

  public JFrame getParentFrame(){
    return _parent;
  }
  
  public GestureState getGestureState(){
    return _gestureState;
  }
  
  public PaperPaintPanel getCenterPanel(){
    return center;
  }
  
  /**
   * Any scrollbar move shifts the paper origin and drops the selection, the current piece and the
   * clicked handle, because they were tied to view coordinates that no longer hold.
   */
  public void adjustmentValueChanged(AdjustmentEvent e ){
    //キューを動かす逆に移動させる
    this.setStartPosition();
    this.center.getPaper().clearSelected();
    this.center.getPaper().clearCurrente();
    this._gestureState.clearClieckHandle();
    this.repaint();
  }
  
  protected void afterCompResized(){
    this.setStartPosition();
  }
  /**
   * Centers the paper when it is smaller than the panel, then subtracts the scroll offset.
   * Example: a panel 500 wide with a paper view 300 wide gives x = 100; a paper 800 wide with the
   * scrollbar at 120 gives an origin of -120.
   */
  public void setStartPosition(){
    // A hidden scrollbar adds no offset.
    double h = super.isHorizontalVisible() ? super.getHorizontalValue() : 0;
    double v = super.isVerticalVisible() ? super.getVerticalValue() : 0;
    
    int x;
    
    double p_w = center.getPaper().getViewWidth();
    if(p_w < center.getWidth()){
      x = (int)((center.getWidth() - p_w) / 2);
    }else{
      x = 0;
    }

    int y;
    double p_h = center.getPaper().getViewHeight();
    if(p_h < center.getHeight()){
      y = (int)((center.getHeight() -  p_h) / 2);
    }else{
      y = 0;
    }
    center.getPaper().setStartPosition(x - h , y - v);
  }
  
  public void center_mousePressed(MouseEvent e){
    this._gesture.mousePressed(e);
  }
  public void center_mouseMoved(MouseEvent e){
    this._gesture.mouseMoved(e);
  }
  public void center_mouseDragged(MouseEvent e){
    this._gesture.mouseDragged(e);
  }
  public void center_mouseReleased(MouseEvent e){
    this._gesture.mouseReleased(e);
  }
  
  /**
   * The paper is rescaled first, so that getViewWidth and getViewHeight already reflect the new
   * scale when they set the maximum size.
   */
  public void resetScale(){
    this.center.getPaper().setScale(this._w_paper_draw_scale);
    this.center.getPaper().clearSelected();
    this.center.getPaper().clearCurrente();
    this._gestureState.clearClieckHandle();
    this.center.setMaximumSize(new Dimension((int)this.center.getPaper().getViewWidth(),(int)this.center.getPaper().getViewHeight()));
    reshape(0,0,0,0);
    repaint();
  }
  
  public double getScale(){
    return _w_paper_draw_scale;
  }
  
  public void setScale(double value){
    this._w_paper_draw_scale = value;
    this.resetScale();
  }
  
  public void addRect(){
    this.addPiece(new TextPiece());
  }
  
  /**
   * The piece is positioned in world coordinates converted from the last press point. A width or
   * height of zero or less becomes 10 world units.
   */
  public void addPiece(Piece2D piece){
    this.center.getPaper().add(piece);
    piece.setWorldX(this.center.getPaper().convertX_ViewToWorld(this._gestureState.getPressX()));
    piece.setWorldY(this.center.getPaper().convertY_ViewToWorld(this._gestureState.getPressY()));
    if(piece.getWorldWidth() <= 0){
      piece.setWorldWidth(10);
    }
    if(piece.getWorldHeight() <= 0){
      piece.setWorldHeight(10);
    }
    this.repaint();
  }
  
  /**
   * A cancelled dialog (null) saves nothing. Keys are renumbered by list position just before
   * writing. A failure to write the paper or an image is shown in a warning dialog.
   */
  public void cmdSave(){
    String dir = TinyToolKit.showSelectDirectoryDialog(this,false);
    if(dir == null){ return; }
    this.center.getPaper().getPieceList().setAllUniqueName();
    try{
      TinyToolKit.save(dir + File.separator + Paper.FILE_NAME, this.center.getPaper().getLoaderData(dir));
    }catch(IOException | UncheckedIOException e){
      TinyToolKit.showWarningDialog(this, e.getMessage());
    }
  }
  
  /**
   * A cancelled dialog (null) loads nothing.
   */
  public void cmdLoad(){
    Strings strings = TinyToolKit.load(this);
    if(strings == null){ return; }
    Paper newPaper = Paper.load(strings);
    // The loaded paper replaces the current one and the view's scale is set to 1.0, with the
    // scroll range and start position following the new paper.
    this.center.setPaper(newPaper);
    this.setScale(1.0);
    this.repaint();
  }
  
  public void cmdPrint(){
    this.center.print();
  }
  
  public void cmdChangePathEditGesture(){
    // From now on every mouse event goes to the path gesture.
    this._gesture = new PathGesture(this);
  }
  
  public void showPopMenu(int x,int y){
  }
  
  public void paint(Graphics g){
  	Graphics2D g2 = (Graphics2D) g;
  	g2.setColor(Color.lightGray);
  	// Light gray fills the area first, and super.paint then draws the children over it.
  	g2.fillRect(this.getX(),this.getY(),this.getWidth(),this.getHeight());
  	super.paint(g);
  }
  
  
  public void cmdMoveFirstSelectedPieciesZOrder(){
    this.getCenterPanel().getPaper().moveFirstSelectedPieciesZOrder();
    this.repaint();
  }
  public void cmdMoveLastSelectedPieciesZOrder(){
    this.getCenterPanel().getPaper().moveLastSelectedPieciesZOrder();
    this.repaint();
  }
}
