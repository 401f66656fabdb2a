/*
 * Command that forwards execution to the panel's cmdSave.
 */
package seltebex.piece2d;

import seltebex.TinyCommand;

public class CommandSave implements TinyCommand {

	PaperPaintScrollPanel panel;
	public CommandSave(PaperPaintScrollPanel p){
		panel = p;
	}

	public void execute() {
		panel.cmdSave();
	}

		
	
}
