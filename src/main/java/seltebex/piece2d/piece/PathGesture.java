/*
 * Handles the mouse for the editing panel: a press opens the popup menu, grabs a resize handle of
 * the current piece, or changes the selection. A drag then either reshapes a band rectangle or
 * moves the selected pieces, and a release applies the band as a resize. The handle-or-move choice
 * is stored at press time in the GestureState shared with the parent panel, so drag and release
 * depend on a preceding press. The center panel's Paper holds the selection, the current piece and
 * the band.
 */
package seltebex.piece2d.piece;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import seltebex.piece2d.GestureState;
import seltebex.piece2d.Paper;
import seltebex.piece2d.PaperPaintPanel;
import seltebex.piece2d.PaperPaintScrollPanel;

/**
 * ピースの選択、ドラッグなどを処理します。
 * パネルの設定などで ViewerMode と EditrMode を切り替えている場合は、
 * それを踏まえた上で状態を切り替えParentPanelのrepaintなどを実行してください。
 */
public class PathGesture implements Gesture {

    /**
     * Panels and gesture state are taken once in the constructor; the paper is fetched on each
     * event.
     */
    PaperPaintScrollPanel _parentPanel;
    PaperPaintPanel _center;
    GestureState _gesture;

    public PathGesture(PaperPaintScrollPanel parentPanel) {
        _parentPanel = parentPanel;
        _center = parentPanel.getCenterPanel();
        _gesture = parentPanel.getGestureState();
    }

    public void mousePressed(MouseEvent e) {
        Paper paper = _center.getPaper();
        paper.setDrawBand(false);
        _center.setCursor(_gesture.getDefaultCursor());
        // The press point is recorded first because the handle search and the piece search below
        // both read it back from the gesture state.
        _gesture.setPress(e.getX(), e.getY());

        if (SwingUtilities.isRightMouseButton(e)) {
            _parentPanel.showPopMenu(e.getX(), e.getY());
            return;

        } else if (paper.hasCurrent()) {
            // ドラッグ開始点からハンドル番号を求めます
            //（カレントピース一つしか取りません）
            _gesture.setClieckHandle(paper.getUnderCurrnetPieceHandleAndRecord(_gesture.getPressX(), _gesture.getPressY()));
            if (_gesture.isClieckHandle()) {
                paper.setDrawBand(true);
                _center.setCursor(paper.getHandleCursor());
                // The band starts as the current piece's view rectangle and is reshaped by
                // mouseDragged.
                paper._w_band.x = paper.getCurrent().getViewX();
                paper._w_band.y = paper.getCurrent().getViewY();
                paper._w_band.width = paper.getCurrent().getViewWidth();
                paper._w_band.height = paper.getCurrent().getViewHeight();
                // ハンドル移動の場合はここまで
                return;
            }
        }

        // クリックしたピースの探し出しを行います
        // ダミーピース（選択範囲描画用）は除いてください

        int index = paper.seekContainsIndexForScaled(_gesture.getPressX(), _gesture.getPressY());
        // Missing every piece without Shift clears everything; with Shift the selection is kept
        // and only the current piece is dropped.
        if (index == -1 && !e.isShiftDown()) {
            paper.clearSelected();
            paper.clearCurrente();
        } else if (index == -1) {
            paper.clearCurrente();
            // index が-1の場合は選択できません。カレントだけ無くなります
        } else {
            // Clicking an unselected piece without Shift replaces the selection; clicking an
            // already selected piece keeps the others, so a group can be dragged together.
            if (!paper.get(index).isSelected() && !e.isShiftDown()) {
                paper.clearSelected();
                paper.clearCurrente();
            }
            paper.select(index);
            paper.setCurrent(index);
        }

        // ダブルクリックされたらカレントで editDialogを起動します
        if (paper.hasCurrent() && 1 < e.getClickCount()) {
            paper.getCurrent().showEditDialog(_parentPanel.getParentFrame());
            _parentPanel.repaint();
            return;
        }

        _parentPanel.repaint();
    }

    public void mouseMoved(MouseEvent e) {
        Paper paper = _center.getPaper();
        if (paper.hasCurrent()) {
            // Only the cursor changes here; no selection state is touched.
            int index = paper.getUnderCurrnetPieceHandleIndex(e.getX(), e.getY());
            if(index != -1){
                _center.setCursor(paper.getHandleCursor(index));
            }else{
                _center.setCursor(_gesture.getDefaultCursor());
            }
        }

    }

    public void mouseDragged(MouseEvent e) {
        Paper paper = _center.getPaper();
        _gesture.setDrag(e.getX(), e.getY());
        if (_gesture.isClieckHandle()) { // 直前にカレントの取得を行っているので
            if (paper.getHandles().canMoveLeft()) {
                // Moving the left edge shifts x and shrinks width by the same amount, so the right
                // edge stays put: x 100, width 50 and a move of 10 give x 110, width 40.
                paper._w_band.x += _gesture.getDragMoveX();
                paper._w_band.width -= _gesture.getDragMoveX();
            }
            if (paper.getHandles().canMoveRight()) {
                paper._w_band.width += _gesture.getDragMoveX();
            }
            if (paper.getHandles().canMoveTop()) {
                paper._w_band.y += _gesture.getDragMoveY();
                paper._w_band.height -= _gesture.getDragMoveY();
            }
            if (paper.getHandles().canMoveBottom()) {
                paper._w_band.height += _gesture.getDragMoveY();
            }
        } else {
            // Without a handle, every selected piece is translated by the drag movement.
            _center.getPaper().transSelectedPiecesForScaled(_gesture.getDragMoveX(), _gesture.getDragMoveY());
        }
        _parentPanel.repaint();
    }

    public void mouseReleased(MouseEvent e) {
        Paper paper = _center.getPaper();
        paper.setDrawBand(false);
        _center.setCursor(_gesture.getDefaultCursor());
        // Only a handle press ends in a resize; a plain drag has already moved the pieces.
        if (_gesture.isClieckHandle()) {
            _center.getPaper().resizeSelectedPiecesFromCurrnetAndBand();
        }

        _parentPanel.repaint();
    }
}
