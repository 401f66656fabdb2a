package seltebex.piece2d.piece;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JFrame;

import seltebex.Strings;
import seltebex.TinyLoader;
import seltebex.TinyLoaderList;
import seltebex.TinyStrings;
import seltebex.TinyToolKit;
import seltebex.TinyWorldView;

/**
 * Label描画ＰｉｅｃｅのＣｌａｓｓ。
 */
public class LabelPiece extends AbstractRectPiece{
	
	//============================================================
	// static field.
	//============================================================	
	/** Piece差替えのためのＬｏａｄｅｒの識別文字列。*/
	public static String LOADER_NAME = LabelPiece.class.getName().substring(
			LabelPiece.class.getName().lastIndexOf("." ) + 1 );
	
	//============================================================
	// instance field.
	//============================================================	
	private String _label;
	/**
	 * When true, width and height follow the text bounds and resizeable returns false.
	 */
	private boolean _autoResize = true;
	private int _fontWorldSize = 10;
	private Color color = Color.BLACK;
	
	private Font _worldFont;
	private Font _viewFont;
	private double _w_fontWorldX;
	private double _w_fontWorldY;
	private float _w_fontViewX;
	private float _w_fontViewY;
	
	/**
	 * This field hides the inherited one. The inherited isSelected and setSelected use the base
	 * field, not this one.
	 */
	boolean _w_selected;
	
	/**
	 * コンストラクタ。
	 */
	public LabelPiece(){
		// This leaves auto-resize on, with a size of 0 until the first rebuild.
		this(0,0);
	}

	/**
	 * コンストラクタ。
	 */
	public LabelPiece(boolean autoResize){
		this(0,0,10,10,autoResize);
	}
	
	/**
	 * コンストラクタ。
	 * @param rx X値
	 * @param ry Y値
	 */
	public LabelPiece(double rx,double ry){
		setWorldX(rx);
		setWorldY(ry);
		setWorldWidth(0);
		setWorldHeight(0);
	}
	
	/**
	 * コンストラクタ。
	 * @param rx X値
	 * @param ry Y値
	 * @param rw 幅
	 * @param rh 高さ
	 */
	public LabelPiece(double rx,double ry,double rw,double rh,boolean autoResize){
		setWorldX(rx);
		setWorldY(ry);
		setWorldWidth(rw);
		setWorldHeight(rh);
		_autoResize = autoResize;
	}
	
	/**
	 * resize可能か。
	 * @return resize可能ならtrue。
	 */
	public boolean resizeable(){ return !_autoResize; }
	
	/**
	 * ラベル文字列を設定します。
	 * @param label ラベル文字列
	 */
	public void setText(String label){
		_label = label;
	}

	/**
	 * ラベル文字列を返します。
	 * @return ラベル文字列
	 */
	public String getText(){
		return _label;
	}

	/**
	 * ラベルのフォントサイズを返します。
	 * @return ラベルのフォントサイズ
	 */
	public int getFontSize(){ return _fontWorldSize; }

	/** 文字列色を設定します。 */
	public void setTextColor(Color color){
		this.color = color;
	}
	
	/** テキスト色を返します。*/
	public Color getTextColor() {
		return this.color;
	}
	
	protected void resetThisViewRect(Graphics2D g2,
			TinyWorldView tinyView,double scale){
		//ベースとなるFont情報の生成.
		if(_worldFont==null){
			_worldFont = new Font(
				g2.getFont().getName(),
				g2.getFont().getStyle(),
				_fontWorldSize);
		}
		
		//描画前の処理.
		if(!_w_viewRebuilded){
			//物理文字サイズからＹ値を調整.
			Rectangle2D r = _worldFont.getStringBounds(_label,g2.getFontRenderContext());
			_w_fontWorldX = _view.getWorldX() - r.getX();
			_w_fontWorldY = _view.getWorldY() - r.getY();

			//可変Resizeの場合は再設定.
			if(_autoResize){
				// Bounds come from the world-size font, so at scale 1 the box matches the text.
				_view.setWorldWidth(r.getWidth());
				_view.setWorldHeight(r.getHeight());
			}

			//物理座標系へマッピング.
			resetWorldToView(tinyView,scale);

			//ベースとなるFontサイズを調整.
			_viewFont = new Font(_worldFont.getName(),_worldFont.getStyle(),(int)(_fontWorldSize * scale));
			
			//物理座標系への文字描画位置のマッピング.
			_w_fontViewX = (float)tinyView.convertX_WorldToView(_w_fontWorldX);
			_w_fontViewY = (float)tinyView.convertY_WorldToView(_w_fontWorldY);
		}
	}
	
	//============================================================
    // Method < Piece2D Interface >
    //============================================================

	/** デバック用文字列を返します。*/
	public String toString(){
		StringBuffer s = new StringBuffer();
		s.append("ori("); s.append(getWorldX()); s.append(",");
		  s.append(getWorldY()); s.append(","); s.append(getWorldWidth());
		  s.append(","); s.append(getWorldHeight()); s.append("),");
		s.append("view("); s.append(getViewX()); s.append(",");
		  s.append(getViewY()); s.append("," ); s.append(getViewWidth());
		  s.append(","); s.append(getViewHeight()); s.append(")");
		return s.toString();
	}
	
	/* Piece2D#draw. */
	public void draw(Graphics2D g2,TinyWorldView tinyView,double scale){
		//枠線の描画.
		drawBaseRect(g2,tinyView,scale);

		//文字の描画.
		g2.setFont(_viewFont);
		g2.setColor(color);
		// This uses _viewFont and the positions computed in resetThisViewRect, so a rebuild must
		// run before the first draw.
		g2.drawString(_label,_w_fontViewX,_w_fontViewY);
	}
	
	/* Piece2D#showEditDialog. */
	public void showEditDialog(JFrame _parent) {
		String text = TinyToolKit.showInputDialog(_parent,_label,"input");
		// Cancelling the dialog (null) keeps the current label.
		if(text==null) return;
		_label = text;
	}
	
	/* Piece2D#getLoaderData. */
	public Strings getLoaderData(String dir) {
		String s1 = new StringBuffer().
	      append("Class").append("=").append(LabelPiece.LOADER_NAME).append(",").
	      append(getDefaultLoaderData()).				 
	      append("autoResize").append("=").append(_autoResize).append(",").
		toString();
		Strings ret = new TinyStrings();
		ret.add(s1);
		return ret;
	}
	
	/**
	 * The label and text color pairs are appended after the base pairs, in the same
	 * trailing-comma layout; the label's commas are escaped so that the loader reads the whole
	 * text.
	 */
	protected String getDefaultLoaderData(){
		return new StringBuffer().
		      append(super.getDefaultLoaderData()).
		      append("label").append("=").append(TinyLoader.escape(_label)).append(",").
		      append("textColor").append("=").append(color.getRGB()).append(",").
		toString();
	}
	
	//============================================================
    // staticメソッド
    //============================================================
	public static LabelPiece load(TinyLoaderList list){
		// This reads the next loader entry and uses the no-argument constructor, then sets back
		// the saved auto-resize flag and text color. The font size is not read.
		TinyLoader loader = list.moveNextAndGet();
		LabelPiece rect = new LabelPiece();
		AbstractRectPiece.load(rect,loader);
		rect._label = loader.get("label");
		rect._autoResize = loader.getBoolean("autoResize");
		rect.color = new Color(loader.getInt("textColor"));
		return rect;
	}
	
}
