/*
 * Demo scroll panel that starts at double scale. It offers a popup menu of z-order, add-rectangle
 * and path-edit commands, each bound back to this panel. It applies colours chosen through the
 * colour-selection listener to every selected piece.
 */
package seltebex.piece2d;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import seltebex.TinyCommandSelectColor;
import seltebex.swing.TinyMenuItem;

public class DemoPaperPaintScrollPanel extends PaperPaintScrollPanel implements TinyCommandSelectColor.Listener{

	public JPopupMenu popMenu = new JPopupMenu();	
	/**
	 * Field initializers run after the super constructor returns, so these commands capture a base
	 * panel that is already constructed.
	 */
	private JMenuItem menu_addRect = new TinyMenuItem("Rect追加", new CommandAddRect(this));
	private JMenuItem menu_editPath = new TinyMenuItem("パス編集", new CommandChangePathEditGesture(this));

	private JMenuItem menu_edit_moveFirstZ = new TinyMenuItem("最前面に移動", new CommandMovePieceZOrder(this, true));
	private JMenuItem menu_edit_moveLastZ = new TinyMenuItem("最後尾に移動", new CommandMovePieceZOrder(this, false));

	
	public DemoPaperPaintScrollPanel(JFrame parent, PaperPaintPanel c){
		super(parent,c);

		setScale(2.0);

		popMenu.add(menu_edit_moveFirstZ);
		popMenu.add(menu_edit_moveLastZ);
		popMenu.addSeparator();

		popMenu.add(menu_addRect);
		popMenu.add(menu_editPath);
		
	}


	public void showPopMenu(int x, int y) {
		// x and y are taken in this panel's coordinate space, as JPopupMenu.show expects for its
		// invoker.
		popMenu.show(this, x, y);
	}

	
	/* (非 Javadoc)
	 * @see seltebex.TinyCommandSelectColor$Listener#cmdSelectColor(int, java.awt.Color)
	 */
	public void cmdSelectColor(int n, Color c) {
		//選択中のピースに色を設定 (1:線色, 2:背景色, 3:文字色)
		Piece2DList l = getCenterPanel().getPaper().getPieceList();
		Piece2D w_piece;
		// Each branch scans the whole piece list. A code other than 1, 2 or 3 changes nothing, but
		// the panel still repaints.
		if( n == 1 ){
			for( int i = 0; i < l.size(); i++ ){
				w_piece = l.get(i);
				if(w_piece.isSelected()){
					w_piece.setFrontColor( c );
				}
			}
		}
		else if( n == 2 ){
			for( int i = 0; i < l.size(); i++ ){
				w_piece = l.get(i);
				if(w_piece.isSelected()){
					w_piece.setBackColor( c );
				}
			}
		}
		else if( n == 3 ){
			for( int i = 0; i < l.size(); i++ ){
				w_piece = l.get(i);
				if(w_piece.isSelected()){
					w_piece.setTextColor( c );
				}
			}
		}
		repaint();
	}


}
