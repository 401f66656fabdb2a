/*
 * Turns mouse input on the paper panel into selecting, moving and resizing pieces. A press stores
 * the point in the shared gesture state and checks whether a handle of the current piece was hit,
 * then fixes the selection. A drag either stretches the band rectangle from the hit handle or
 * moves the selected pieces. A release hides the band and, after a handle drag, resizes the
 * selected pieces to the band.
 */
package seltebex.piece2d.piece;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import seltebex.piece2d.GestureState;
import seltebex.piece2d.Paper;
import seltebex.piece2d.PaperPaintPanel;
import seltebex.piece2d.PaperPaintScrollPanel;

public class DefaultGesture implements Gesture{
	
	PaperPaintScrollPanel _parentPanel;
	PaperPaintPanel _center;
	GestureState _gesture;
	
	public DefaultGesture(PaperPaintScrollPanel parentPanel){
		_parentPanel = parentPanel;
		_center = parentPanel.getCenterPanel();
		_gesture = parentPanel.getGestureState();
	}

	public void mousePressed(MouseEvent e) {
		Paper paper = _center.getPaper();
		
		//常にtheBandを消去.
		paper.setDrawBand(false);
		_center.setCursor(_gesture.getDefaultCursor());
		
		//ドラッグの座標等を保存.
		_gesture.setPress(e.getX(),e.getY());
		
		//右クリックの処理.
		if(SwingUtilities.isRightMouseButton(e)){
			_parentPanel.showPopMenu(e.getX(),e.getY());
			return;
		}
		
		//ハンドル選択時の処理.
		if(paper.hasCurrent()){
			// On a handle hit, the band starts as the current piece's view rectangle, so dragging
			// edits the band and the piece changes only on release.
			_gesture.setClieckHandle(paper.getUnderCurrnetPieceHandleAndRecord(_gesture.getPressX(),_gesture.getPressY()));
			if(_gesture.isClieckHandle()){
				paper.setDrawBand(true);
				_center.setCursor(paper.getHandleCursor());
				paper._w_band.x = paper.getCurrent().getViewX();
				paper._w_band.y = paper.getCurrent().getViewY();
				paper._w_band.width = paper.getCurrent().getViewWidth();
				paper._w_band.height = paper.getCurrent().getViewHeight();
				return;
			}
		}
		
		//押下したところに存在するPieceのindexを取得.
		int index = paper.seekContainsIndexForScaled(_gesture.getPressX(),_gesture.getPressY());
		// Shift with a click on empty space keeps the selection and only drops the current piece;
		// a plain click there clears both.
		if(index==-1 && !e.isShiftDown()) {
			//何もない箇所をクリックした場合.
			paper.clearSelected();
			paper.clearCurrente();
		}
		else if(index==-1) {
			//キー修飾中にない箇所をクリックした場合.
			paper.clearCurrente();
		}
		else {
			// An unselected piece clicked without Shift replaces the selection; with Shift, or if
			// the piece is already selected, it joins the selection.
			if(!paper.get(index).isSelected() && !e.isShiftDown()) {
				paper.clearSelected();
				paper.clearCurrente();
			}
			paper.select(index);
			paper.setCurrent(index);
		}
		
		//選択されたPieceにDoubleClickの処理
		if(paper.hasCurrent() && 1 < e.getClickCount()){
			// The edit dialog opens only on a multi-click, and only if a current piece is set
			// after the selection logic above.
			paper.getCurrent().showEditDialog(_parentPanel.getParentFrame());
			_parentPanel.repaint();
			return;
		}
		
		_parentPanel.repaint();
	}

	public void mouseMoved(MouseEvent e) {
		Paper paper = _center.getPaper();
		if(paper.hasCurrent()){
			//アンカーの箇所に応じたカーソルを変更.
			int index = paper.getUnderCurrnetPieceHandleIndex(e.getX(),e.getY());
			if(index != -1){
				_center.setCursor(paper.getHandleCursor(index));
			}
			else {
				_center.setCursor(_gesture.getDefaultCursor());
			}
		}
	}

	public void mouseDragged(MouseEvent e) {
		Paper paper = _center.getPaper();
		
		//ドラッグの座標等を保存.
		_gesture.setDrag(e.getX(),e.getY());
		
		if(_gesture.isClieckHandle()){
			// A left handle moves x by the drag and shrinks width by the same amount so the right
			// edge stays put: x 10, width 50 and a drag of 5 give x 15, width 45.
			if(paper.getHandles().canMoveLeft()) {
				paper._w_band.x += _gesture.getDragMoveX();
				paper._w_band.width -= _gesture.getDragMoveX();
			}
			if(paper.getHandles().canMoveRight()) {
				paper._w_band.width += _gesture.getDragMoveX();
			}
			if(paper.getHandles().canMoveTop()) {
				paper._w_band.y += _gesture.getDragMoveY();
				paper._w_band.height -= _gesture.getDragMoveY();
			}
			if(paper.getHandles().canMoveBottom()) {
				paper._w_band.height += _gesture.getDragMoveY();
			}
		}
		else {
			_center.getPaper().transSelectedPiecesForScaled(
					_gesture.getDragMoveX(),
					_gesture.getDragMoveY());
		}
		
		_parentPanel.repaint();
	}

	public void mouseReleased(MouseEvent e) {
		Paper paper = _center.getPaper();
		
		//常にtheBandを消去.
		paper.setDrawBand(false);
		_center.setCursor(_gesture.getDefaultCursor());
		
		if(_gesture.isClieckHandle()){
			// Plain drags already moved the pieces while dragging, so only a handle drag needs
			// this final resize.
			_center.getPaper().resizeSelectedPiecesFromCurrnetAndBand();
		}
		
		_parentPanel.repaint();
	}
	
}
