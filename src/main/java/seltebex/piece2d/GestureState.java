/*
 * Tracks one mouse gesture: the press point, the latest and previous drag points, and optionally
 * the bounds of a handle the press hit. Call setPress first, then setDrag for each move. The
 * getters derive per-step and total displacement from those points.
 */
package seltebex.piece2d;

import java.awt.Cursor;
import java.awt.geom.Rectangle2D;

/**
	ドラッグ整理用クラス
*/
public class GestureState{
	private double pressX, pressY, newDragX, newDragY, oldDragX, oldDragY;

	/**
			ドラッグ開始点などを記録
	*/
	public void setPress(double x, double y){
		// Setting both drag points to the press point makes every movement getter return zero
		// until the first setDrag.
		pressX = x;
		pressY = y;
		newDragX = pressX;
		newDragY = pressY;
		oldDragX = pressX;
		oldDragY = pressY;
	}

	/**
			始点Xを返す
	*/
	public double getPressX(){
		return pressX;
	}
	/**
			始点Yを返す
	*/
	public double getPressY(){
		return pressY;
	}
	/**
			現在と以前のドラック座標を記録
	*/
	public void setDrag(double x, double y){
		// Example: a press at (10,10), then drags to (13,12) and (18,15), give getDragMoveX 5 and
		// getMoveX 8.
		oldDragX = newDragX;
		oldDragY = newDragY;
		newDragX = x;
		newDragY = y;
	}


	/**
			最後のドラックXとひとつ前のドラックXとの差を返す
	*/
	public double getDragMoveX(){
		return newDragX - oldDragX;
	}
	/**
			最後のドラックYとひとつ前のドラックYとの差を返す
	*/
	public double getDragMoveY(){
		return newDragY - oldDragY;
	}

	/**
			最後のドラックXと始点XとのX差を返す
	*/
	public double getMoveX(){
		return newDragX - pressX;
	}
	/**
			最後のドラックYと始点YとのY差を返す
	*/
	public double getMoveY(){
		return newDragY - pressY;
	}

	/**
	クリックされたハンドルの外接を副呼び出し側に持ってもらい、そのためのgeter,seter
	*/
	private Rectangle2D.Double _clieckHandle;

	public void setClieckHandle(Rectangle2D.Double r){
		_clieckHandle = r;
	}
	
	public boolean isClieckHandle(){
		if(_clieckHandle != null) return true;
		return false;
	}
	
	public Rectangle2D.Double getClieckHandle(){
		return _clieckHandle;
	}

	public void clearClieckHandle(){
		_clieckHandle = null;
	}

	private Cursor _w_defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR );

	public Cursor getDefaultCursor(){
		return _w_defaultCursor ;
	}



}
