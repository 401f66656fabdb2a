/*
 * Displays a recolored copy of an image: bi keeps the loaded pixels, while cp is rebuilt from bi
 * through ColorChangeTest01 on each setRGBRate call and drawn at the top left over a red
 * background.
 */
package etc;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.swing.JPanel;

import seltebex.TinyToolKit;

public class ColorChangeTestPanel extends JPanel {

	BufferedImage bi;
	BufferedImage cp;
	
	/**
	 * An image that cannot be read ends the constructor with an IllegalArgumentException.
	 */
	public ColorChangeTestPanel(String path) {
		try {
			bi = TinyToolKit.loadBufferedImage(path);
		} catch (IOException e) {
			throw new IllegalArgumentException(path, e);
		}
		
		//test かつ初期化
		cp = ColorChangeTest01.cloneBufferedImage(bi);
		ColorChangeTest02.copy(bi, cp);
		// With all rates 0, every color channel of cp becomes 255 and alpha comes from bi.
		ColorChangeTest01.copy(bi, cp, 0, 0, 0);
	}
	
	public void setRGBRate(double r, double g, double b) {
		ColorChangeTest01.copy(bi, cp, r, g, b);
		repaint();
	}
	
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		
		g2.setBackground(Color.RED);
		g2.clearRect(0, 0, getWidth(), getHeight());

		g2.drawImage(cp, 0, 0, this);
	}
}
