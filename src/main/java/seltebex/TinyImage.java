/*
 * Builds small square ARGB pattern tiles: createImage makes a filled or transparent tile, and
 * getBDIAGONAL draws one diagonal on it.
 */
package seltebex;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * 模様の小さなイメージを作ります。
 */
public class TinyImage {

    /**
     * Edge length in pixels of every tile made here and in TinyTexturePaint.
     */
    public static final int SIZE = 8;

    /**
     * 右下がりの斜線(＼)の模様をforeで、地をbackで描いたイメージを返します。backがnullなら地は透明です。
     */
    public static BufferedImage getBDIAGONAL(Color fore, Color back) {
        BufferedImage image = createImage(back);
        Graphics2D g2 = image.createGraphics();
        g2.setColor(fore);
        // Runs corner to corner, so tiled copies join into continuous diagonal lines.
        g2.drawLine(0, 0, SIZE - 1, SIZE - 1);
        g2.dispose();
        return image;
    }

    /**
     * backで塗りつぶした(nullなら透明な)SIZE四方のイメージを返します。
     */
    static BufferedImage createImage(Color back) {
        // A new TYPE_INT_ARGB image starts fully transparent, which is why a null back only needs
        // the fill skipped.
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        if (back != null) {
            Graphics2D g2 = image.createGraphics();
            g2.setColor(back);
            g2.fillRect(0, 0, SIZE, SIZE);
            g2.dispose();
        }
        return image;
    }
}
