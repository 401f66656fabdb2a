package seltebex.piece2d.piece;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import seltebex.TinyLoader;
import seltebex.TinyWorldView;
import seltebex.piece2d.Piece2D;
import seltebex.piece2d.SatelliteBridge;

/**
 * 矩形属性のPieceを実装する際のスーパークラスです。
 */
public abstract class AbstractRectPiece implements Piece2D{
	
	/**
	 * 四角の上の中央側点を表します。
	 */
	public static final int TOP_CENTER = 0;
	/** 四角の下の中央側点を表します。*/
	public static final int BOTTOM_CENTER = 1;
	/** 四角の左の中央側点を表します。*/
	public static final int LEFT_CENTER = 2;
	/** 四角の右の中央側点を表します。*/
	public static final int RIGHT_CENTER = 3;

    /** ユニークキーを表す文字列。*/
	protected String _uniqueKey;
	
	/*
	 * 座標系を表すオブジェクト。
	 */
	TinyWorldView _view = new TinyWorldView();
	
	/** 前景色を表すカラー。デフォルトはBlack。*/
	protected Color _frontColor = Color.BLACK;
	/** 背景色を表すカラー。デフォルトはWhite。*/
	protected Color _backColor = Color.WHITE;
	
	boolean _w_selected;
	/**
	 * This is cleared by every change to world position, size or scale, and set only by
	 * resetWorldToView. Subclasses test it to skip rebuilding view values.
	 */
	boolean _w_viewRebuilded;
	
	/** 衛星とのブリッヂ。*/
	SatelliteBridge _satelliteBridge;
	
	/** 外接四角を書くかを示すフラグ。デフォルトはtrue。*/
	boolean _drawRect = true;
	
	/**
	 * ユニークキーを設定します。
	 * @param key ユニークキー
	 */
	public void setUniqueKey(String key){
		_uniqueKey = key;
	}
	
	/**
	 * resize可能か。
	 * @return resize可能ならtrue。
	 */
	public boolean resizeable(){ return true; }

	/**
	 * 選択されているか。
	 * @return　選択されているならtrue
	 */
	public boolean isSelected(){ return _w_selected; }

	/**
	 * 選択状態を設定します。
	 * @param select 選択されているならtrue
	 */
	public void setSelected(boolean select){ _w_selected = select; }

	/**
	 * 前景色を設定します。
	 * @param color 前景色
	 */
	public void setFrontColor(Color color){
		_frontColor = color;
	}
	
	/**
	 * 前景色を返します。
	 * @return 前景色
	 */
	public Color getFrontColor(){ return _frontColor; }
	
	/**
	 * 背景色を設定します。
	 * @param color 背景色
	 */
	public void setBackColor(Color color){
		_backColor = color;
	}
	
	/**
	 * 背景色を返します。
	 * @return 背景色
	 */
	public Color getBackColor(){ return _backColor; }
	
	/**
	 * 文字列色を設定します。
	 * @param color 文字列の色
	 */
	public void setTextColor(Color color){}
	
	/**
	 * テキスト色を返します。(nullの場合は反映されない)
	 * @return 文字列色。
	 */
	public Color getTextColor(){ return null; }
	
	/**
	 * 論理座標系：Ｘ座標の値を返します。
	 * @return Ｘ座標の値
	 */
	public double getWorldX() { return _view.getWorldX(); }
	/**
	 * 論理座標系：Ｘ座標を設定します。
	 * @param x Ｘ座標の値
	 */
	public void setWorldX(double x) {
		_w_viewRebuilded = false;
		_view.setWorldX(x);
	}
	
	/**
	 * 論理座標系：Ｙ座標の値を返します。
	 * @return Ｙ座標の値
	 */
	public double getWorldY() { return _view.getWorldY(); }
	/**
	 * 論理座標系：Ｙ座標を設定します。
	 * @param y Ｙ座標の値
	 */
	public void setWorldY(double y) {
		_w_viewRebuilded = false;
		_view.setWorldY(y);
	}
	
	/**
	 * 論理座標系：Ｗｉｄｔｈの値を返します。
	 * @return Ｗｉｄｔｈの値
	 */
	public double getWorldWidth() { return _view.getWorldWidth(); }
	/**
	 * 論理座標系：Ｗｉｄｔｈを設定します。
	 * @param w Ｗｉｄｔｈの値
	 */
	public void setWorldWidth(double w) {
		_w_viewRebuilded = false;
		_view.setWorldWidth(w);
	}
	
	/**
	 * 論理座標系：Ｈｅｉｇｈｔの値を返します。
	 * @return Ｈｅｉｇｈｔの値
	 */
	public double getWorldHeight() { return _view.getWorldHeight(); }
	/**
	 * 論理座標系：Ｈｅｉｇｈｔを設定します。
	 * @param h Ｈｅｉｇｈｔの値
	 */
	public void setWorldHeight(double h) {
		_w_viewRebuilded = false;
		_view.setWorldHeight(h);
	}
	
	//-------- 物理座標系のメソッド.
	/** 物理座標系：Ｘ座標の値を返します。*/
	public double getViewX() { return _view.getViewX(); }
	/** 物理座標系：Ｙ座標の値を返します。*/
	public double getViewY() { return _view.getViewY(); }
	/** 物理座標系：Ｗｉｄｔｈの値を返します。*/
	public double getViewWidth() { return _view.getViewWidth(); }
	/** 物理座標系：Ｈｅｉｇｈｔの値を返します。*/
	public double getViewHeight() { return _view.getViewHeight(); }

	/** 物理座標系：上側のＸ座標の値を返します。*/
	public double getViewTopX(){ return getViewX() + getViewWidth()/2; }
	/** 物理座標系：上側のＹ座標の値を返します。*/
	public double getViewTopY(){ return getViewY(); }
	/** 物理座標系：下側のＸ座標の値を返します。*/
	public double getViewBottomX(){ return getViewX() + getViewWidth()/2; }
	/** 物理座標系：下側のＹ座標の値を返します。*/
	public double getViewBottomY(){ return getViewY() + getViewHeight(); }
	/** 物理座標系：左側のＸ座標の値を返します。*/
	public double getViewLeftX(){ return getViewX(); }
	/** 物理座標系：左側のＹ座標の値を返します。*/
	public double getViewLeftY(){ return getViewY() + getViewHeight()/2; }
	/** 物理座標系：右側のＸ座標の値を返します。*/
	public double getViewRightX(){ return getViewX() + getViewWidth(); }
	/** 物理座標系：右側のＹ座標の値を返します。*/
	public double getViewRightY(){ return getViewY() + getViewHeight()/2; }
	/** 物理座標系：中心のＸ座標の値を返します。*/
	public double getViewCenterX(){ return getViewX() + getViewWidth()/2.0D; }
	/** 物理座標系：中心のＹ座標の値を返します。*/
	public double getViewCenterY(){ return getViewY() + getViewHeight()/2.0D; }

	/**
	 * 外接四角を書くかを返します。
	 * @return 外接四角を書くならtrue、書かないならfalse
	 */
	public boolean isDrawRect() {
		return _drawRect;
	}

	/**
	 * 外接四角を書くなら設定します。
	 * @param drawRect 外接四角を書くならtrue
	 */
	public void setDrawRect(boolean drawRect) {
		this._drawRect = drawRect;
	}

	/**
	 * 指定された値に一番近い四角の辺を探索します。
	 * @param targetX 対象となるＸ値
	 * @param targetY 対象となるＹ値
	 * @return 一番近い四角の辺（TOP_CENTER,BOTTOM_CENTER,LEFT_CENTER,RIGHT_CENTER）
	 */
	public int searchNearestSide(double targetX,double targetY){
		// This measures to the midpoint of each side, not to the side line. targetX and targetY
		// are view coordinates.
		double fromTop = distance(getViewTopX(),getViewTopY(),targetX,targetY);
		double fromBottom = distance(getViewBottomX(),getViewBottomY(),targetX,targetY);
		double fromLeft = distance(getViewLeftX(),getViewLeftY(),targetX,targetY);
		double fromRight = distance(getViewRightX(),getViewRightY(),targetX,targetY);
		// The <= tests break ties in the order top, bottom, left, right. A point at the exact
		// center of a square is equally far from all four midpoints and gets TOP_CENTER.
		if(fromTop<=fromBottom && fromTop<=fromLeft && fromTop<=fromRight) { return TOP_CENTER; }
		else if(fromBottom<=fromLeft && fromBottom<=fromRight) { return BOTTOM_CENTER; }
		else if(fromLeft<=fromRight) { return LEFT_CENTER; }
		else { return RIGHT_CENTER; }
	}
	
	private double distance(double x1,double y1,double x2,double y2){
		return Math.sqrt(Math.pow(x1-x2,2)+Math.pow(y1-y2,2));
	}
	
	/**
	 * 拡大率をセットします。
	 * @param scale 拡大率
	 */
	public void setViewScale(double scale) {
		// scale is not stored here. The call only forces a rebuild, and the new scale arrives
		// through resetViewRect.
		_w_viewRebuilded = false;
	}
	
	/**
	 * ビュー座標系関連プロパティを破棄して作りなおすようにします。
	 */
	public void destroyViewRect() {
		_w_viewRebuilded = false;
	}
	
	/**
	 * 惑星のビュー座標系プロパティが破棄されている場合は、自分のビュー座標系プロパティを破棄します。
	 */
	@Override
	public void destroyViewRectIfNeed(){
		// A satellite follows its planet. If the planet's view is stale, this view is dropped as
		// well.
		if(hasSatelliteBridge() && !_satelliteBridge.getPlanet().isViewRebuilded()){
			destroyViewRect();
		}
	}
	
	/**
	 * ビュー座標系プロパティがリビルド済みかを返します。
	 * @return ビュー座標系プロパティがリビルド済みの場合はtrue。
	 */
	public boolean isViewRebuilded() {
		// A satellite counts as stale while its planet is stale, even if its own flag is true.
		if(hasSatelliteBridge() && !_satelliteBridge.getPlanet().isViewRebuilded()){
			return false;
		}
		return _w_viewRebuilded;
	}
	
	/**
	 * 物理座標系＜−＞論理座標系関連の再設定を行います。
	 * @param tinyView 物理座標系＜−＞論理座標系変換用
	 * @param scale 拡大率
	 */
	public void resetViewRect(Graphics2D g2,TinyWorldView tinyView,double scale){
		// The planet is rebuilt first so the satellite's world rect can be taken from the planet's
		// fresh values. That world rect is refreshed only while this view is stale, and this
		// piece's own view is rebuilt last.
		if(hasSatelliteBridge()){
			_satelliteBridge.getPlanet().resetViewRect(g2,tinyView,scale);
			if(!_w_viewRebuilded) {
				_satelliteBridge.resetSatelliteWorldRect();
			}
		}
		resetThisViewRect(g2,tinyView,scale);
	}
	
	/**
	 * ビュー座標系プロパティのリビルドを行います。<br>
	 * ＜ＴＩＰ＞
	 * ＜ul＞
	 * ＜li＞ビュー座標系プロパティがフラグセットされている場合は早期リターンするのが定石です。
	 *       その場合のみに行うべき処理を行います。＜/li＞
	 * ＜/ul＞
	 * @param g2 物理再設定の際に利用
	 * @param tinyView 物理座標系＜−＞論理座標系変換用
	 * @param scale 拡大率
	 */
	protected abstract void resetThisViewRect(Graphics2D g2,TinyWorldView tinyView,double scale);
	
	/**
	 * 枠線やその他のベースとなる四角の描画を行います。
	 * メインとなる文字列等は派生クラスで書くことが多い為、ベースだけを書くようにしています。<br>
	 * ＜TIP＞
	 * ＜ul＞
	 * ＜li＞ここでのベース描画とは、輪郭バウンドを表す四角と背景色を表す四角のみにします。＜/li＞
	 * ＜/ul＞
	 * @param g2 描画対象 Graphics2D
	 * @param tinyView 物理座標系＜−＞論理座標系変換用
	 * @param scale 拡大率
	 */
	protected void drawBaseRect(Graphics2D g2,TinyWorldView tinyView,double scale){
		// The casts truncate toward zero, so 10.7 becomes 10.
		int x = (int)getViewX();
		int y = (int)getViewY();
		int w = (int)getViewWidth();
		int h = (int)getViewHeight();
		// A null back color means no fill. The front color is used without a null check.
		if(_backColor != null) {
			g2.setColor(_backColor);
			g2.fillRect(x,y,w,h);
		}
		g2.setColor(_frontColor);
		if(isDrawRect()) {
			g2.drawRect(x,y,w,h);
		}
	}
	
	/**
	 * 文字列の発生ＹＲ値を変換します。
	 * (Ｊａｖａの文字列描画のＹ値は上始まり固定なので調整しないと不自然に上の隙間が開いてしまう)。
	 * @param y ＹＲ値
	 * @param g2 変換対象 Graphics2D
	 * @param font 変換対象 Font
	 * @param word 変換対象 文字列
	 * @return 変換されたＹＲ値
	 */
	protected double convertStringY(double y,Graphics2D g2,Font font,String word){
		Rectangle2D r = font.getStringBounds(word,g2.getFontRenderContext());
		return convertStringTopY(y,r);
	}
	
	/**
	 * 文字列の発生ＹＲ値を変換します。
	 * (Ｊａｖａの文字列描画のＹ値は上始まり固定なので調整しないと不自然に上の隙間が開いてしまう)。
	 * @param y ＹＲ値
	 * @param r 変換対象 Rectangle2D
	 * @return 変換されたＹＲ値
	 */
	protected double convertStringTopY(double y,Rectangle2D r){
		// Font.getStringBounds measures from the baseline, so r.getY() is negative (minus the
		// ascent). Subtracting it moves the baseline down so the top of the text sits at y. For
		// example, y=20 and r.getY()=-12 give a baseline at 32.
		return y - r.getY();
	}
	
	/**
	 * 指定されたＸＹ値が四角に含まれるかを判定します。
	 * @param viewX ＸＲ値
	 * @param viewY ＹＲ値
	 * @return 含まれるならtrue
	 */
	public boolean containForViewRect(double viewX,double viewY){
		double x = _view.getViewX();
		double y = _view.getViewY();
		double w = _view.getViewWidth();
		double h = _view.getViewHeight();
		// The test is half-open, so left and top edges are inside and right and bottom edges are
		// outside. With x=0 and w=10, 9.99 is contained but 10 is not.
		if(x<=viewX && viewX<x+w && y<=viewY && viewY<y+h) {
			return true;
		}
		return false;
	}
	
	/**
	 * 論理座標系上のＸＹ座標情報を平行移動します。
	 * @param offsetX Ｘ座標値で動かす数量 (＋−可)
	 * @param offsetY Ｙ座標値で動かす数量 (＋−可)
	 */
	public void trans(double offsetX,double offsetY){
		_w_viewRebuilded = false;
		_view.setWorldX(_view.getWorldX() + offsetX);
		_view.setWorldY(_view.getWorldY() + offsetY);
		// 衛星のＸＹ座標の更新を行う.
		if(hasSatelliteBridge()){
			_satelliteBridge.recordPanetToSatellite();
		}
	}

	/**
	 * 論理座標系上のＸＹＷＨ座標情報をオーダー指定して修正します。
	 * @param addX Ｘ値の加算値
	 * @param addY Ｙ値の加算値
	 * @param addW Ｗidth値の加算値
	 * @param addH Ｈeight値の加算値
	 */
	public void addSize(double addX,double addY,double addW,double addH){
		// Unlike trans, this does not update satellites through the bridge.
		_w_viewRebuilded = false;
		_view.setWorldX(_view.getWorldX() + addX);
		_view.setWorldY(_view.getWorldY() + addY);
		_view.setWorldWidth(_view.getWorldWidth() + addW);
		_view.setWorldHeight(_view.getWorldHeight() + addH);
	}
	
	/**
	 * 論理座標系を物理座標系へ書き写します。
	 * @param tinyView 物理座標系＜−＞論理座標系変換用
	 * @param scale 拡大率
	 */
	protected void resetWorldToView(TinyWorldView tinyView,double scale){
		// Position goes through tinyView's conversion, while size is only multiplied by scale. A
		// world width of 50 at scale 1.5 becomes 75.
		_view.setViewX(tinyView.convertX_WorldToView(_view.getWorldX()));
		_view.setViewY(tinyView.convertY_WorldToView(_view.getWorldY()));
		_view.setViewWidth(_view.getWorldWidth() * scale);
		_view.setViewHeight(_view.getWorldHeight() * scale);
		// This is the only place that marks the view as rebuilt.
		_w_viewRebuilded = true;
	}
	
	public void setSatelliteBridge(SatelliteBridge satellite) {
		// The bridge must name this piece as its satellite. Otherwise the call throws and any
		// earlier bridge stays in place.
		if(satellite.getSatellite() != this){
			throw new IllegalArgumentException("SatelliteBridge#getSatellite() is not this");
		}
		this._satelliteBridge = satellite;
	}
	
	public boolean hasSatelliteBridge() {
		if(_satelliteBridge != null) {
			return true;
		}
		return false;
	}
	
	//-- Loader Utility Method --//
	protected String getDefaultLoaderData(){
		String backColor = (_backColor==null ? null : String.valueOf(_backColor.getRGB()));
		// Pairs are written as name=value, each followed by a comma, so subclasses can append more
		// pairs. A null back color is appended as the text "null".
		return new StringBuffer().
			  append("key").append("=").append(_uniqueKey).append(",").
		      append("x").append("=").append(getWorldX()).append(",").
		      append("y").append("=").append(getWorldY()).append(",").
		      append("w").append("=").append(getWorldWidth()).append(",").
		      append("h").append("=").append(getWorldHeight()).append(",").
		      append("frontColor").append("=").append(_frontColor.getRGB()).append(",").
		      append("backColor").append("=").append(backColor).append(",").
		toString();
	}
	
	/**
	 * The key is read back so that saved lines find their end pieces. Each setter clears the
	 * rebuild flag, so the next paint remaps the view.
	 */
	static public void load(AbstractRectPiece piece,TinyLoader loader){
		piece._uniqueKey = loader.get("key");
		piece.setWorldX(loader.getDouble("x"));
		piece.setWorldY(loader.getDouble("y"));
		piece.setWorldWidth(loader.getDouble("w"));
		piece.setWorldHeight(loader.getDouble("h"));
		// Color(int) ignores the alpha bits of getRGB, so a loaded color is always opaque.
		piece._frontColor = new Color(loader.getInt("frontColor"));
		if(loader.isNullValue("backColor")){
			piece._backColor = null;
		}
		else {
			piece._backColor = new Color(loader.getInt("backColor"));
		}
	}
	
}
