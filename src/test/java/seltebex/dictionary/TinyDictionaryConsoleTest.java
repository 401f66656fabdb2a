/*
 * Runs the dictionary tools through their main methods and helpers against files in a JUnit
 * temporary folder, which is removed after each test. Round trips compare whole files as Strings,
 * and the option test checks the exact section layout of the saved dictionary, starting each entry
 * line with a tab.
 */
package seltebex.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import seltebex.Strings;
import seltebex.TinyStrings;

/**
 * TinyDictionaryIO and TinyDictionaryConsole started as their users start them.
 */
public class TinyDictionaryConsoleTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Creates the file in the temporary folder with the given text and returns its path for use as
     * a program argument.
     */
    private String write(String name, String text) throws Exception {
        File file = folder.newFile(name);
        new TinyStrings(text).saveFile(file.getPath());
        return file.getPath();
    }

    @Test
    public void theWrittenDemoLoadsBackToTheSameText() throws Exception {
        String first = new File(folder.getRoot(), "demo.txt").getPath();
        String second = new File(folder.getRoot(), "again.txt").getPath();
        // The first argument is a placeholder and the demo goes to first; the next run loads first
        // and saves to second.
        TinyDictionaryIO.main(new String[]{"unused", first, "DEMO"});
        TinyDictionaryIO.main(new String[]{first, second, "LOAD"});
        Strings demo = TinyStrings.loadFile(first);
        // Equal files show that loading and saving again reproduces the demo text exactly.
        assertEquals(demo, TinyStrings.loadFile(second));
        // the notes keep their lines through the round trip
        assertTrue(demo.contains("\tデザインパターン\t2"));
    }

    @Test
    public void aNoteWithAnEmptyLineLoadsBack() throws Exception {
        TinyDictionary d = new TinyDictionary();
        // The empty middle line is the case under test; loading and saving again must leave the
        // file unchanged.
        d.setNote("Ada", "一行目\n\n三行目");
        d.setNote("Bob", "友人");
        String first = new File(folder.getRoot(), "note.txt").getPath();
        String second = new File(folder.getRoot(), "again.txt").getPath();
        new TinyDictionaryIO().saveData(d).saveFile(first);
        TinyDictionaryIO.main(new String[]{first, second, "LOAD"});
        assertEquals(TinyStrings.loadFile(first), TinyStrings.loadFile(second));
        assertTrue(TinyStrings.loadFile(second).contains("\t"));
    }

    @Test
    public void theOptionsAddEachFileAndSave() throws Exception {
        // The note entry's 2 matches the number of note lines after it.
        String base = write("base.txt", "##FIELD##\n\tAda\t読み\tエイダ\n##NOTE##\n\tAda\t2\n\t一行目\n\t二行目");
        // The trailing blank lines add no entry: the expected output gains only Bob.
        String field = write("field.txt", "Bob\t読み\tボブ\n\n");
        String tree = write("tree.txt", "人\tAda");
        String relation = write("relation.txt", "Ada\t友..友\tBob");
        // The m line names the date and adds two fields; in the saved file they become a second
        // line under the date, which gains a 1.
        String date = write("date.txt", "Adaの誕生日\t1815年12月10日\nm\tAdaの誕生日\tAda\t誕生日");
        String period = write("period.txt", "治世\t1837年\t1901年\nm\t治世\t年表\t英国史");
        String out = new File(folder.getRoot(), "out.txt").getPath();

        // Each option is given once, with -save last; the expected file lists the sections as
        // FIELD, TREE, RELATION, NOTE, DATE, PERIOD.
        TinyDictionaryConsole.main(new String[]{"-load", base, "-addField", field, "-addTree", tree,
            "-addRelation", relation, "-addDate", date, "-addPeriod", period, "-save", out});

        assertEquals(new TinyStrings("##FIELD##\n\tAda\t読み\tエイダ\n\tBob\t読み\tボブ\n"
            + "##TREE##\n\t人\tAda\n##RELATION##\n\tAda\t友..友\tBob\n"
            + "##NOTE##\n\tAda\t2\n\t一行目\n\t二行目\n"
            + "##DATE##\n\tAdaの誕生日\t1815年12月10日\t1\n\tAda\t誕生日\n"
            + "##PERIOD##\n\t治世\t1837年\t1901年\t1\n\t年表\t英国史"), TinyStrings.loadFile(out));
    }

    @Test
    public void addNoteReadsOneNoteALine() throws Exception {
        // the Note cell of the drop pane loads its file this way
        String notes = write("notes.txt", "Ada\t最初のプログラマ\n\nBob\t友人");
        TinyDictionary d = new TinyDictionary();
        new TinyDictionaryConsole().addNote(d, notes);
        assertEquals("最初のプログラマ", d.getNote("Ada"));
        assertEquals("友人", d.getNote("Bob"));
        // The blank line between the two notes adds no entry, so the count is 2.
        assertEquals(2, d.getNoteSize());
    }

    @Test
    public void aBadLineInADictionaryFileIsSkipped() throws Exception {
        // the loader reports the line that has no ".." and goes on with the next one
        String file = write("bad.txt", "##RELATION##\n\tA\t友\tB\n\tA\t友..友\tC");
        TinyDictionary d = new TinyDictionary();
        new TinyDictionaryIO().addData(d, TinyStrings.loadFile(file));
        // Only the line with "友..友" is kept, and its right item is C.
        assertEquals(1, d.getItemRelationSize());
        assertEquals("C", d.getRelationgetRightItemName(0));
    }
}
