/*
 * Menu command that, when executed, asks the panel to add a rectangle piece.
 */
package seltebex.piece2d;

import seltebex.TinyCommand;

public class CommandAddRect implements TinyCommand {

	PaperPaintScrollPanel panel;
	public CommandAddRect(PaperPaintScrollPanel p){
		panel = p;
	}

	public void execute() {
		panel.addRect();
	}
	
}
