package seltebex.piece2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import seltebex.piece2d.piece.LabelPiece;
import seltebex.piece2d.piece.TextPiece;

/**
 * The paper's world to view conversion as the paint panel uses it: scale, start position, and
 * finding a piece under a point of the view.
 */
public class PaperViewTest {

    @Test
    public void viewPointsMapToTheWorldAndFindTheirPiece() {
        Paper paper = new Paper(100, 140);
        TextPiece piece = new TextPiece(10, 20, 30, 15);
        paper.add(piece);
        paper.setScale(2.0);
        paper.setStartPosition(50, 30);
        assertEquals(200.0, paper.getViewWidth(), 0);
        assertEquals(280.0, paper.getViewHeight(), 0);
        assertEquals(10.0, paper.convertX_ViewToWorld(70), 1e-9);
        assertEquals(20.0, paper.convertY_ViewToWorld(70), 1e-9);

        Graphics2D g2 = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB).createGraphics();
        paper.draw(g2);
        // the piece spans view x 70..130 and y 70..100
        assertEquals(0, paper.seekContainsIndexForScaled(71, 71));
        assertEquals(0, paper.seekContainsIndexForScaled(129, 99));
        assertEquals(-1, paper.seekContainsIndexForScaled(69, 71));
        assertEquals(-1, paper.seekContainsIndexForScaled(131, 71));

        // a drag of 10 view pixels at scale 2 moves the piece 5 in the world
        piece.setSelected(true);
        paper.transSelectedPiecesForScaled(10, 10);
        assertEquals(15.0, piece.getWorldX(), 1e-9);
        assertEquals(25.0, piece.getWorldY(), 1e-9);
    }

    /**
     * A label's text is drawn in its text color, not in the color of its frame.
     */
    @Test
    public void labelTextTakesItsTextColor() {
        Paper paper = new Paper(100, 140);
        LabelPiece label = new LabelPiece(10, 10);
        label.setText("WWWW");
        label.setTextColor(Color.RED);
        paper.add(label);
        paper.setScale(2.0);
        paper.setStartPosition(0, 0);

        BufferedImage image = new BufferedImage(200, 280, BufferedImage.TYPE_INT_RGB);
        paper.draw(image.createGraphics());
        int red = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 280; y++) {
                if (image.getRGB(x, y) == Color.RED.getRGB()) {
                    red++;
                }
            }
        }
        assertTrue(red > 0);
    }
}
