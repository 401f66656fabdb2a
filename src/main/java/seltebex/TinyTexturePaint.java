/*
 * Draws an X on a tile from TinyImage.createImage and wraps it as a TexturePaint that repeats
 * across any filled shape.
 */
package seltebex;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * 模様で塗るための TexturePaint を作ります。
 */
public class TinyTexturePaint {

    /**
     * 斜め十字(×)の模様をforeで、地をbackで描いた TexturePaint を返します。backがnullなら地は透明です。
     */
    public static TexturePaint getDIAGCROSS(Color fore, Color back) {
        BufferedImage image = TinyImage.createImage(back);
        Graphics2D g2 = image.createGraphics();
        g2.setColor(fore);
        g2.drawLine(0, 0, TinyImage.SIZE - 1, TinyImage.SIZE - 1);
        g2.drawLine(0, TinyImage.SIZE - 1, TinyImage.SIZE - 1, 0);
        g2.dispose();
        // The anchor is one SIZE tile at the origin, so the pattern repeats every 8 units from
        // user-space zero.
        return new TexturePaint(image, new Rectangle2D.Double(0, 0, TinyImage.SIZE, TinyImage.SIZE));
    }
}
