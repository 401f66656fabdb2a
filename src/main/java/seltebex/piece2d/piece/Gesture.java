/*
 * Declares the press, move, drag and release callbacks that an editing mode such as DefaultGesture
 * handles.
 */
package seltebex.piece2d.piece;

import java.awt.event.MouseEvent;

public interface Gesture {
	public void mousePressed(MouseEvent e);
	public void mouseMoved(MouseEvent e);
	public void mouseDragged(MouseEvent e);
	public void mouseReleased(MouseEvent e);
}
