/*
 * Tests that a DictionaryPaper saved with getLoaderData and read back with loadDictionaryPaper
 * keeps its pieces, the positions of its items and its relation lines, with their order.
 */
package seltebex.app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import seltebex.TinyLoaderList;
import seltebex.dictionary.TinyDictionary;
import seltebex.piece2d.Piece2DList;
import seltebex.piece2d.piece.TextPiece;

public class DictionaryPaperLoadTest {

    /**
     * Two items joined by a relation, a chronological base and a rect: the load gives back the
     * items, the rect, one relation label on each item and the line between them, each once.
     */
    @Test
    public void relationComesBackBetweenItsLabels() {
        TinyDictionary dictionary = new TinyDictionary();
        // The relation name holds both end labels; the asserts below expect "親" at the from end
        // and "子" at the to end.
        dictionary.addRelation("A", "親..子", "B, C");
        DictionaryPaper paper = new DictionaryPaper(100, 140);
        ItemPiece a = new ItemPiece("A");
        a.setWorldX(10);
        a.setWorldY(20);
        paper.add(a);
        paper.add(new ItemPiece("B, C"));
        paper.addAllRelation(dictionary, "A");
        // The expected five pieces are the two items, the rect and the two labels, so the base
        // isn't counted among the loaded pieces.
        paper.add(ChronologicalBasePiece.createCenturyBase(18, 20));
        paper.add(new TextPiece(50, 60, 10, 10));

        DictionaryPaper loaded = DictionaryPaper.loadDictionaryPaper(
            new TinyLoaderList(paper.getLoaderData(null)));

        Piece2DList list = loaded.getPieceList();
        assertEquals(5, list.size());
        ItemPiece loadedA = loaded.getItemPiece("A");
        // A delta of 0 requires the exact position to survive the round trip.
        assertEquals(10, loadedA.getWorldX(), 0);
        assertEquals(20, loadedA.getWorldY(), 0);
        assertTrue(list.getIndex(loaded.getItemPiece("B, C")) != -1);

        assertEquals(1, loaded.getLineList().size());
        ItemRelationPiece line = (ItemRelationPiece) loaded.getLineList().get(0);
        assertTrue(line.is("A", "B, C", "親..子"));
        // assertSame requires the line to point at the loaded item object itself, not just an item
        // with the same name.
        assertSame(loadedA, line.getFromPiece().getItemrPiece());
        assertEquals("親", line.getFromPiece().getRelationName());
        assertEquals("子", line.getToPiece().getRelationName());
        assertTrue(list.getIndex(line.getFromPiece()) != -1);
        assertTrue(list.getIndex(line.getToPiece()) != -1);
        // the relation labels, made again by the line, come first; the rest keep their order
        assertTrue(list.get(2) instanceof TextPiece);
        assertSame(loadedA, list.get(4));
    }

    @Test
    public void linesKeepTheirOrder() {
        // Two relations from A; item pieces for B and C are never added, yet two lines are
        // expected after loading.
        TinyDictionary dictionary = new TinyDictionary();
        dictionary.addRelation("A", "親..子", "B");
        dictionary.addRelation("A", "親..子", "C");
        DictionaryPaper paper = new DictionaryPaper(100, 140);
        paper.add(new ItemPiece("A"));
        paper.addAllRelation(dictionary, "A");

        DictionaryPaper loaded = DictionaryPaper.loadDictionaryPaper(
            new TinyLoaderList(paper.getLoaderData(null)));

        assertEquals(2, loaded.getLineList().size());
        for (int i = 0; i < 2; i++) {
            // The expected names come from the saved paper's line list, so the test checks that
            // order is kept without fixing which line is first.
            String to = ((ItemRelationPiece) paper.getLineList().get(i)).getToName();
            assertEquals(to, ((ItemRelationPiece) loaded.getLineList().get(i)).getToName());
        }
    }
}
