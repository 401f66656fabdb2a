/*
 * Command that forwards execution to the panel's cmdPrint.
 */
package seltebex.piece2d;

import seltebex.TinyCommand;

public class CommandPrint implements TinyCommand {

	PaperPaintScrollPanel panel;
	public CommandPrint(PaperPaintScrollPanel p){
		panel = p;
	}

	public void execute() {
		panel.cmdPrint();
	}
}
