/*
 * Command that calls the demo panel's cmdChangePathEditGesture on execute. It needs the demo
 * subclass, not just any scroll panel.
 */
package seltebex.piece2d;

import seltebex.TinyCommand;

public class CommandChangePathEditGesture implements TinyCommand {

	DemoPaperPaintScrollPanel panel;
	public CommandChangePathEditGesture(DemoPaperPaintScrollPanel p){
		panel = p;
	}

	public void execute() {
		panel.cmdChangePathEditGesture();
	}
	
}
