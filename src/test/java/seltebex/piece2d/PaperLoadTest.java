/*
 * Saves papers with getLoaderData and rebuilds them with Paper.load, then compares the pieces and
 * lines. Each test gives all its pieces unique names before it saves. The loaded lines are checked
 * to join the very piece objects of the loaded list. The last test passes a folder that does not
 * exist and expects the save to throw.
 */
package seltebex.piece2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.UncheckedIOException;

import javax.swing.JPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import seltebex.piece2d.piece.ImagePiece;
import seltebex.piece2d.piece.LabelPiece;
import seltebex.piece2d.piece.LabeledLinePiece;
import seltebex.piece2d.piece.PathPiece;
import seltebex.piece2d.piece.SimpleLinePiece;
import seltebex.piece2d.piece.TextPiece;

public class PaperLoadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The demo paper saved and loaded gives back its text pieces and labels in their order; the
     * image and the path piece are skipped.
     */
    @Test
    public void demoPaperComesBack() {
        Paper paper = ABC.createDemoPaper(new JPanel());
        paper.getPieceList().setAllUniqueName();
        // The path given to getLoaderData is where an image piece gets written, as the last test
        // shows with a folder that was never created.
        File dir = folder.getRoot();

        Paper loaded = Paper.load(paper.getLoaderData(dir.getPath()));

        Piece2DList saved = paper.getPieceList();
        Piece2DList list = loaded.getPieceList();
        // The demo holds two pieces that are images or paths, and loading drops both.
        assertEquals(saved.size() - 2, list.size());
        // n walks the loaded list while i walks the saved one, so each skipped piece shifts the
        // pairing. After one skip at saved index k, saved k+1 is compared with loaded k.
        int n = 0;
        for (int i = 0; i < saved.size(); i++) {
            Piece2D p = saved.get(i);
            if (p instanceof ImagePiece || p instanceof PathPiece) {
                continue;
            }
            Piece2D q = list.get(n++);
            assertEquals(p.getClass(), q.getClass());
            assertEquals(p.getWorldX(), q.getWorldX(), 0);
            assertEquals(p.getWorldY(), q.getWorldY(), 0);
            assertEquals(p.getFrontColor(), q.getFrontColor());
            assertEquals(p.getBackColor(), q.getBackColor());
            // Every kept piece that is not a text piece is cast as a label piece, so any other
            // kind of piece in the demo would fail this cast.
            if (p instanceof TextPiece) {
                assertEquals(((TextPiece) p).getText(), ((TextPiece) q).getText());
            } else {
                assertEquals(((LabelPiece) p).getText(), ((LabelPiece) q).getText());
            }
        }
        // Each loaded piece was matched to a saved one, with none left over.
        assertEquals(list.size(), n);
    }

    /**
     * The lines, a labeled one among them, come back in their order between the loaded pieces
     * that they joined; a label's text with a comma comes back whole, and its text color.
     */
    @Test
    public void linesAndLabelTextComeBack() {
        Paper paper = new Paper();
        paper.add(new TextPiece(10, 20, 30, 15));
        paper.add(new TextPiece(10, 60, 30, 15));
        LabelPiece label = new LabelPiece(50, 40);
        label.setText("Tom, Jerry");
        label.setTextColor(Color.RED);
        paper.add(label);
        // Lines join pieces fetched by their index in the paper at this point.
        paper.addLine(new SimpleLinePiece(paper.get(2), paper.get(1)));
        paper.addLine(new LabeledLinePiece(paper.get(0), paper.get(1), "from", "to"));
        paper.getPieceList().setAllUniqueName();

        // This paper has no image, so null is passed as the path.
        Paper loaded = Paper.load(paper.getLoaderData(null));

        Piece2DList list = loaded.getPieceList();
        LinePieceList lines = loaded.getLineList();
        assertEquals(2, lines.size());
        assertEquals(LabeledLinePiece.class, lines.get(0).getClass());
        assertSame(list.get(0), lines.get(0).getFrom());
        assertSame(list.get(1), lines.get(0).getTo());
        assertEquals(SimpleLinePiece.class, lines.get(1).getClass());
        assertSame(list.get(2), lines.get(1).getFrom());
        assertSame(list.get(1), lines.get(1).getTo());
        // The comma is part of the label's text, so loading must not split the text at it.
        assertEquals("Tom, Jerry", ((LabelPiece) list.get(0)).getText());
        assertEquals(Color.RED, list.get(0).getTextColor());
    }

    /**
     * An image that cannot be written fails the save instead of passing as saved.
     */
    @Test(expected = UncheckedIOException.class)
    public void imageThatCannotBeWrittenFailsTheSave() {
        Paper paper = new Paper();
        paper.add(new ImagePiece(new JPanel(), new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB)));
        paper.getPieceList().setAllUniqueName();
        // The "missing" folder is never created, so the image cannot be written and getLoaderData
        // throws UncheckedIOException.
        paper.getLoaderData(new File(folder.getRoot(), "missing").getPath());
    }
}
