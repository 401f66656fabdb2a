/*
 * Command that moves the panel's selected pieces to the front or to the back of the drawing order,
 * as chosen once by the constructor flag.
 */
package seltebex.piece2d;

import seltebex.TinyCommand;

/*
 * 最前、最後移動のコマンド
 */
public class CommandMovePieceZOrder  implements TinyCommand {

	private PaperPaintScrollPanel panel;

	//true : moveFirst 
	boolean _moveFirst;
	
	public CommandMovePieceZOrder(PaperPaintScrollPanel p, boolean moveFirst){
		panel = p;
		_moveFirst = moveFirst;
	}

	public void execute() {
		if(_moveFirst){
			panel.cmdMoveFirstSelectedPieciesZOrder();
		}
		else{
			panel.cmdMoveLastSelectedPieciesZOrder();
		}
	}
}
