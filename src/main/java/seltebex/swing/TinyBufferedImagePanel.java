/*
 * Panel that paints a BufferedImage at its top-left corner and sets its preferred size to the
 * image's size.
 */
package seltebex.swing;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * BufferedImage を左上から描くパネルです。画像があるときは画像の大きさを望みの大きさにします。
 */
public class TinyBufferedImagePanel extends JPanel {

    private BufferedImage _image;

    public TinyBufferedImagePanel() {
        super();
    }

    public void setImage(BufferedImage image) {
        _image = image;
        // A null image stops the drawing but keeps the last preferred size.
        if (image != null) {
            setPreferredSize(new Dimension(image.getWidth(), image.getHeight()));
        }
        // revalidate lets the parent's layout pick up the new preferred size; repaint draws the
        // new image.
        revalidate();
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (_image != null) {
            g.drawImage(_image, 0, 0, this);
        }
    }
}
