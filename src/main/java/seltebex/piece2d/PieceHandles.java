/*
 * Places eight square hit areas around a view rectangle, at its corners and edge midpoints, and
 * reports which one lies under a point. The arrays run in parallel, in the order left-top, top,
 * right-top, left, right, left-bottom, bottom, right-bottom. getUnderHandleAndRecord stores the
 * index of the hit handle, and getCursor() and the canMove queries read that stored index. Those
 * queries therefore need a preceding successful hit, since a miss stores -1.
 */
package seltebex.piece2d;

import java.awt.Cursor;
import java.awt.geom.Rectangle2D;

/**
 * ラバーバンドで選択した範囲に対して表示するハンドルを管理する
 * 各ハンドルがアクティブになった時にどのようにリサイズするかは実装せずに
 * どのハンドルがアクティブになっているか返すのみ
 *
 */
public class PieceHandles{

	/**
	 * Half the side of a handle; each handle is a square twice this size, 6 by default. The
	 * constructor reads it only once, so a later change moves the handles but does not resize
	 * them.
	 */
	public double handle_widht = 3 ;

	private Rectangle2D.Double _left_top = new Rectangle2D.Double();
	private Rectangle2D.Double _top = new Rectangle2D.Double();
	private Rectangle2D.Double _right_top = new Rectangle2D.Double();
	private Rectangle2D.Double _left = new Rectangle2D.Double();
	private Rectangle2D.Double _right = new Rectangle2D.Double();
	private Rectangle2D.Double _left_bottom = new Rectangle2D.Double();
	private Rectangle2D.Double _bottom = new Rectangle2D.Double();
	private Rectangle2D.Double _right_bottom = new Rectangle2D.Double();
	private Rectangle2D.Double[] _handles = new Rectangle2D.Double[]{
		_left_top,_top,_right_top,_left,_right,_left_bottom,_bottom,_right_bottom};

	//ハンドルのカーソル制御
	private boolean[] _moveableTop      = {true,true,true,false,false,false,false,false};
	/**
	 * Parallel to _handles, these flags give the edges a handle moves; index 0 (left-top) moves
	 * the top and the left.
	 */
	private boolean[] _moveableLeft     = {true,false,false,true,false,true,false,false};
	private boolean[] _moveableRight      = {false,false,true,false,true,false,false,true};
	private boolean[] _moveableBottom     = {false,false,false,false,false,true,true,true};

	private java.awt.Cursor[] _cursor = new java.awt.Cursor[]{
		new Cursor( Cursor.NW_RESIZE_CURSOR ),
		new Cursor( Cursor.N_RESIZE_CURSOR ),
		new Cursor( Cursor.NE_RESIZE_CURSOR ),
		new Cursor( Cursor.W_RESIZE_CURSOR ),
		new Cursor( Cursor.E_RESIZE_CURSOR ),
		new Cursor( Cursor.SW_RESIZE_CURSOR ),
		new Cursor( Cursor.S_RESIZE_CURSOR ),
		new Cursor( Cursor.SE_RESIZE_CURSOR )
	};

	//クリックされたのときにレコーディングしておく
	private int _currnetIndex;

	/**
	 * The sizes are set only here; resetHandlesRect changes only x and y.
	 */
	public PieceHandles(){
		for(int i = 0;i < this._handles.length;i++){
			this._handles[i].width = this.handle_widht * 2;
			this._handles[i].height = this.handle_widht * 2;
		}
	}

	public int getCount(){ return this._handles.length; }
	public Rectangle2D.Double get(int i){ return this._handles[i]; }

	/**
	 * Subtracting handle_widht centers each square on its anchor point. Example: x=10, y=20,
	 * w=100, h=40 gives left 7, center 57, right 107, top 17, middle 37 and bottom 57.
	 */
	public void resetHandlesRect(double viewX,double viewY,double viewWidth,double viewHeight){
    
		double left   = viewX - this.handle_widht;
		double center = viewX + (viewWidth / 2) - this.handle_widht;
		double right  = viewX + viewWidth - this.handle_widht;

		double top  = viewY - this.handle_widht;
		double middle = viewY + (viewHeight / 2) - this.handle_widht;
		double bottom = viewY + viewHeight - this.handle_widht;

		this._left_top.x = left;        this._left_top.y = top;
		this._top.x = center;           this._top.y = top;
		this._right_top.x = right;      this._right_top.y = top;
		this._left.x = left;            this._left.y = middle;
		this._right.x = right;          this._right.y = middle;
		this._left_bottom.x = left;     this._left_bottom.y = bottom;
		this._bottom.x = center;        this._bottom.y = bottom;
		this._right_bottom.x = right;   this._right_bottom.y = bottom;
	}

	//--------------------------
	//外部への依頼メソッド
	//--------------------------
	public Rectangle2D.Double getUnderHandleAndRecord(double scaledX,double scaledY){
		this._currnetIndex = this.getUnderHandleIndex(scaledX,scaledY);
		if(this._currnetIndex == -1){
			return null;
		}
		return this._handles[this._currnetIndex];
	}

	public int getUnderHandleIndex(double scaledX,double scaledY){
		// Scans in array order, so where handles overlap on a tiny rectangle the lower index wins;
		// returns -1 when no handle is hit.
		for(int i = 0;i < this._handles.length;i++){
			if(this._handles[i].contains(scaledX,scaledY)){
				return i;
			}
		}
		return -1;
	}

	public Cursor getCursor(){
		return this._cursor[this._currnetIndex];
	}

	public Cursor getCursor(int i){
		return this._cursor[i];
	}

	public boolean canMoveTop(){
		return this._moveableTop[this._currnetIndex];
	}

	public boolean canMoveLeft(){
		return this._moveableLeft[this._currnetIndex];
	}

	public boolean canMoveRight(){
		return this._moveableRight[this._currnetIndex];
	}

	public boolean canMoveBottom(){
		return this._moveableBottom[this._currnetIndex];
	}

}
