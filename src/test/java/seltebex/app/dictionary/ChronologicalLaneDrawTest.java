package seltebex.app.dictionary;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class ChronologicalLaneDrawTest {

    /**
     * A base holding a date lane and a period lane whose tables are empty, a base from and to one
     * century, and a lane of one century with no base, are laid out and drawn; the one row sits
     * at the top inset.
     */
    @Test
    public void emptyAndOneRowLanesAreDrawn() {
        DictionaryPaper paper = new DictionaryPaper(300, 300);
        ChronologicalBasePiece base = ChronologicalBasePiece.createCenturyBase(18, 20);
        ChronologicalLanePiece dates = new ChronologicalLanePiece();
        ChronologicalPeriodLanePiece periods = new ChronologicalPeriodLanePiece();
        base.add(dates);
        base.add(periods);
        paper.add(base);
        paper.add(dates);
        paper.add(periods);
        paper.add(ChronologicalBasePiece.createCenturyBase(19, 19));
        ChronologicalLanePiece century = ChronologicalLanePiece.createCenturyPlane(19, 19);
        century.setWorldY(40);
        century.setWorldHeight(100);
        paper.add(century);
        paper.setScale(1.0);

        paper.draw(new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB).createGraphics());

        assertEquals(41, century.getViewY(0));
    }
}
