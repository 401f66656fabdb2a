/*
 * Opens a tiling frame of nine image panels and loads the image at the given path into the first
 * one only; a load failure is printed and leaves that panel empty.
 */
package etc;

import java.io.IOException;

import javax.swing.JPanel;

import seltebex.TinyToolKit;
import seltebex.swing.TinyBufferedImagePanel;
import seltebex.swing.tiling.TinyTilingPanelFrame;

public class ColorChangeTestTilingFrame extends TinyTilingPanelFrame {

	/**
	 * usage <br>
	 * java xxxx img\sample1.jpg 
	 * @param args
	 */
	public static void main(String[] args) {
		ColorChangeTestTilingFrame d = new ColorChangeTestTilingFrame(args[0]);
		d.show();
	}
	
	TinyBufferedImagePanel[] panels = new TinyBufferedImagePanel[9];
	
	public ColorChangeTestTilingFrame(String path) {
		// panels is already allocated here, since field initializers run before the constructor
		// body.
		centerPanel.setPanels(loadImages(path));
		centerScroll.repaint();
	}
	
	private JPanel[] loadImages(String path) {
		for (int i = 0; i < panels.length; i++) {
			panels[i] = new TinyBufferedImagePanel();
		}
		try {
			panels[0].setImage(TinyToolKit.loadBufferedImage(path));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return panels;
	}
}
