/*
 * Sets the panel's scale either to a fixed value or to a value picked in a number dialog each time
 * the command runs.
 */
package seltebex.piece2d;

import seltebex.TinyCommand;
import seltebex.swing.TinyInputNumberDialog;

public class CommandChangeScale  implements TinyCommand {

	double scale;
	PaperPaintScrollPanel panel;
	boolean input;

	public CommandChangeScale(double s, PaperPaintScrollPanel p ){
		scale = s;
		panel = p;
		input = false;
	}

	/**
	 * scale keeps its default of 0.0 here. With input true, execute always assigns it before use.
	 */
	public CommandChangeScale(PaperPaintScrollPanel p, boolean b){
		panel = p;
		input = b;
	}


	public void execute() {
		if(input){
			TinyInputNumberDialog dlg = new TinyInputNumberDialog(null, true);
			dlg.setMinimum(0.5);
			dlg.setMaximum(10.0);
			dlg.setValue(1.0 );
			dlg.setMajorTickSpacing(10);
			dlg.setMinorTickSpacing(1);
			dlg.show();
			if( dlg.isCloseOk() ){
				scale = dlg.getValue();
			}
			else{
				// Cancelling the dialog falls back to 1.0, not to the panel's previous scale.
				scale = 1.0;
			}
		}

		panel.setScale(scale);
	}
	
}
