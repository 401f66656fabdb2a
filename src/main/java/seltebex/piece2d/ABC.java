/*
 * Builds sample papers for trying out the piece types. One paper mixes text, image, path and label
 * pieces, joins some of them with lines, and bridges two labels as satellites of the first piece.
 * Another paper places text pieces at the corners of a fixed-size paper. Lines and bridges pick
 * their pieces by position in the paper, so they depend on the order of the add calls.
 */
package seltebex.piece2d;

import java.awt.Color;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

import seltebex.TinyImage;
import seltebex.piece2d.piece.ImagePiece;
import seltebex.piece2d.piece.LabelPiece;
import seltebex.piece2d.piece.LabeledLinePiece;
import seltebex.piece2d.piece.PathPiece;
import seltebex.piece2d.piece.SimpleLinePiece;
import seltebex.piece2d.piece.SimpleSatelliteBridge;
import seltebex.piece2d.piece.TextPiece;

/**
 * サンプル用のPaper群
 * 
 */
public class ABC {
	
	public static Paper createDemoPaper( JPanel v){
		Paper w_paper = new Paper();
		
		TextPiece txt = new TextPiece(10, 20, 30, 15);
		txt.addText("Hellow world!!");
		txt.setFrontColor(Color.GREEN);
		w_paper.add(txt);		

		// This piece is added without any text lines.
		txt = new TextPiece(10, 40, 30, 15);
		w_paper.add(txt);		

		txt = new TextPiece(10, 60, 30, 15);
		txt.addText("Hellow");
		txt.addText("world!!");
		txt.setBackColor(null);// 透過指定（背景無し）
		w_paper.add(txt);		

		txt = new TextPiece(10, 80, 30, 15);
		txt.addText("Hellow world!!");
		txt.setFrontColor(Color.BLUE);
		txt.setBackColor(Color.RED);
		txt.setTextColor(Color.GREEN);
		w_paper.add(txt);		

		ImagePiece g = new ImagePiece(v, TinyImage.getBDIAGONAL(Color.BLACK, Color.RED), 30, 30, 30, 15);
		w_paper.add(g);				

		PathPiece p = new PathPiece(createGeneralPath(), 15, 100, 30, 40);
		w_paper.add(p);				

		LabelPiece pnl = new LabelPiece(70,120);
		pnl.setText("AutoResize");
		w_paper.add(pnl);		

		// Index 0 is the green text piece added first, index 1 is the empty one and index 2 is the
		// two-line one.
		SimpleLinePiece sl = new SimpleLinePiece(w_paper.get(0), w_paper.get(1));
		w_paper.addLine(sl);
		LabeledLinePiece ll = new LabeledLinePiece(w_paper.get(0), w_paper.get(2), "from", "to" );
		w_paper.addLine(ll);

		//サイズを固定サイズに指定
		LabelPiece pps = new LabelPiece(90, 10, 30, 20, false);
		pps.setText("not auto");
		w_paper.add(pps);			

		//ラベルの衛星リンクテスト
		pps = new LabelPiece(95, 40);
		pps.setText("衛星");
		pps.setDrawRect(false);//外接四角そのものの描画が可能なものだけ
		// The bridge is built with piece 0 as the planet. recordPanetToSatellite is called on it,
		// and only then is it attached to the label and the label added.
		SatelliteBridge satr = new SimpleSatelliteBridge(w_paper.get(0), pps);
		satr.recordPanetToSatellite();
		pps.setSatelliteBridge(satr);
		w_paper.add(pps);

		//ラベルの衛星のエンゲージでテスト
		pps = new LabelPiece(90, 60);
		pps.setText("衛星の衛星");
		// The planet of this bridge is again piece 0, not the previous satellite label.
		SatelliteBridge satr2 = new SimpleSatelliteBridge(w_paper.get(0), pps);
		satr2.recordPanetToSatellite();
		pps.setSatelliteBridge(satr2);
		w_paper.add(pps);

		sl = new SimpleLinePiece(w_paper.get(0), w_paper.get(1));
		w_paper.addLine(sl);
		// Counting the adds from zero, index 5 is the PathPiece.
		ll = new LabeledLinePiece(w_paper.get(0), w_paper.get(5), "a", "b" );
		w_paper.addLine(ll);

		return w_paper;
	}
	

	public static Paper createCornerPaper(JPanel v) {
		Paper w_paper = new Paper(100, 150);

		TextPiece txt = new TextPiece(0, 0, 50, 50);
		txt.addText("1");
		txt.setFrontColor(Color.GREEN);
		w_paper.add(txt);

		txt = new TextPiece(50, 0, 50, 50);
		txt.addText("2");
		txt.setFrontColor(Color.RED);
		w_paper.add(txt);

		txt = new TextPiece(0, 50, 50, 50);
		txt.addText("3");
		txt.setFrontColor(Color.BLUE);
		w_paper.add(txt);

		// A 20 by 20 piece at (80,130) ends exactly at (100,150), the size the paper was created
		// with.
		txt = new TextPiece(80, 130, 20, 20);
		txt.addText("4");
		txt.setFrontColor(Color.BLUE);
		w_paper.add(txt);

		return w_paper;
	}


	private static GeneralPath createGeneralPath() {
		GeneralPath path;
		Rectangle2D.Double rect = new Rectangle2D.Double(0, 0, 20, 40);
		// Outline of a 20 by 40 rectangle, plus a diagonal from its top-left corner to its
		// bottom-right corner.
		path = new GeneralPath(new GeneralPath(rect));
		path.moveTo(0F, 0F);
		path.lineTo(20F, 40F);

		return path;
	}
}
