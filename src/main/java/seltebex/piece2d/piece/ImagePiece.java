package seltebex.piece2d.piece;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.swing.JFrame;
import javax.swing.JPanel;

import seltebex.Strings;
import seltebex.TinyStrings;
import seltebex.TinyToolKit;
import seltebex.TinyWorldView;

/**
 * Image描画ＰｉｅｃｅのＣｌａｓｓ。
 */
public class ImagePiece extends AbstractRectPiece{
	
	//============================================================
	// static field.
	//============================================================	
	/** Piece差替えのためのＬｏａｄｅｒの識別文字列。*/
	public static String LOADER_NAME = ImagePiece.class.getName().substring(
			ImagePiece.class.getName().lastIndexOf("." ) + 1 );
	
	//============================================================
	// instance field.
	//============================================================	
	/* 画像の描画先パネル */
	JPanel _panel;
	
	/* 画像 */
	BufferedImage _image;
	
	/**
	 * コンストラクタ。
	 * @param image 画像
	 */
	public ImagePiece(JPanel panel,BufferedImage image){
		// The default piece is 10 by 10 at the origin, whatever the image size.
		this(panel,image,0,0,10,10);
	}
	
	/**
	 * コンストラクタ。
	 * @param image 画像
	 * @param rx X値
	 * @param ry Y値
	 * @param rw 幅
	 * @param rh 高さ
	 */
	public ImagePiece(JPanel panel,BufferedImage image,
			double rx,double ry,double rw,double rh){
		_panel = panel;
		_image = image;
		setWorldX(rx);
		setWorldY(ry);
		setWorldWidth(rw);
		setWorldHeight(rh);
	}
	
	protected void resetThisViewRect(Graphics2D g2,
			TinyWorldView tinyView,double scale){
		// Only the rect needs remapping; an image piece has no other view values.
		if(!_w_viewRebuilded){
			resetWorldToView(tinyView,scale);
		}
	}
	
	//============================================================
    // Method < Piece2D Interface >
    //============================================================

	/* Piece2D#draw. */
	public void draw(Graphics2D g2,TinyWorldView tinyView,double scale){
		int x = (int)getViewX();
		int y = (int)getViewY();
		int w = (int)getViewWidth();
		int h = (int)getViewHeight();
		// The whole source image is scaled into the piece's rect, so the drawn aspect ratio
		// follows the piece rather than the image.
		g2.drawImage(_image,x,y,x+w,y+h,0,0,
				_image.getWidth(_panel),_image.getHeight(_panel),_panel);
	}
	
	/* Piece2D#showEditDialog. */
	public void showEditDialog(JFrame _parent) {
	}
	
	/* Piece2D#getLoaderData. */
	public Strings getLoaderData(String dir) {
		String s1 = new StringBuffer().
	      append("Class").append("=").append(ImagePiece.LOADER_NAME).append(",").
	      append(super.getDefaultLoaderData()).				 
		toString();
		Strings ret = new TinyStrings();
		ret.add(s1);
		
		//イメージの保存.
		try {
			// The image file is dir/uniqueKey.png, so a null key gives "null.png". A save failure
			// is thrown on, so the paper is not taken as saved.
			TinyToolKit.savePngImage(
					dir + File.separator + _uniqueKey + ".png",_image );
		}
		catch(IOException e) {
			throw new UncheckedIOException(e);
		}
		
		return ret;
	}
	
}
