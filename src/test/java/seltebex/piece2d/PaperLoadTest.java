package seltebex.piece2d;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.swing.JPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import seltebex.piece2d.piece.ImagePiece;
import seltebex.piece2d.piece.LabelPiece;
import seltebex.piece2d.piece.PathPiece;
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
        Paper paper = ABC.aaa(new JPanel());
        paper.getPieceList().setAllUniqueName();
        File dir = folder.getRoot();

        Paper loaded = Paper.load(paper.getLoaderData(dir.getPath()));

        Piece2DList saved = paper.getPieceList();
        Piece2DList list = loaded.getPieceList();
        assertEquals(saved.size() - 2, list.size());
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
            if (p instanceof TextPiece) {
                assertEquals(((TextPiece) p).getText(), ((TextPiece) q).getText());
            } else {
                assertEquals(((LabelPiece) p).getText(), ((LabelPiece) q).getText());
            }
        }
        assertEquals(list.size(), n);
    }
}
