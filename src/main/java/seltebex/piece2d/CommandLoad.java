/*
 * Command that forwards execution to the panel's cmdLoad.
 */
package seltebex.piece2d;

import seltebex.TinyCommand;

public class CommandLoad implements TinyCommand {

	PaperPaintScrollPanel panel;
	public CommandLoad(PaperPaintScrollPanel p){
		panel = p;
	}

	public void execute() {
		panel.cmdLoad();
	}
	
}
