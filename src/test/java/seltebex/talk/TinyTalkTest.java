/*
 * Drives the TinyTalk console. listen takes one input line and next hands back that line's replies
 * one at a time, ending with null. The tests set parameters by prefix ($ for values, l: for string
 * lists, f: for files read with <), split a file with select and grep, and save a list with >.
 * startTalk is fed from System.in until its input ends. Bad lines are checked against the exact
 * messages the code gives.
 */
package seltebex.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import seltebex.Strings;
import seltebex.TinyStrings;

/**
 * A console session through TinyTalk.listen, read back with next().
 */
public class TinyTalkTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Drains next until null right after listen, so each call collects only the replies to its own
     * line.
     */
    private static List replies(TinyTalk tt, String line) {
        tt.listen(line);
        List list = new ArrayList();
        for (String s = tt.next(); s != null; s = tt.next()) list.add(s);
        return list;
    }

    @Test
    public void selectSplitsAFileAndSavesTheMatches() throws Exception {
        File in = folder.newFile("in.txt");
        Strings lines = new TinyStrings("hero Alice\nslime green\nhero Bob");
        lines.saveFile(in.getPath());
        File out = new File(folder.getRoot(), "out.txt");

        TinyTalk tt = TinyTalk.see();
        replies(tt, "$a = text");
        assertEquals(List.of("text"), replies(tt, "?$a"));
        replies(tt, "l:b = hello");
        assertEquals(List.of("hello"), replies(tt, "?l:b"));
        replies(tt, "f:x < " + in.getPath());
        // select answers with one line for each target list, naming the list where that group of
        // lines was stored.
        assertEquals(List.of("matchをl:mに記憶", "unmatchをl:uに記憶"),
            replies(tt, "select match l:m , unmatch l:u from f:x where grep ^hero"));
        assertEquals(List.of("hero Alice", "hero Bob"), replies(tt, "?l:m"));
        assertEquals(List.of("slime green"), replies(tt, "?l:u"));
        // ?params lists the $ parameters as "name => value", and $a is the first one.
        assertEquals("$a => text", replies(tt, "?params").get(0));
        replies(tt, "l:m > " + out.getPath());
        assertEquals(List.of("hero Alice", "hero Bob"), TinyStrings.loadFile(out.getPath()));
        // listen returns false for bye, and the farewell is still queued for next.
        assertFalse(tt.listen("bye"));
        assertEquals("bye.", tt.next());
    }

    @Test
    public void theConsoleEndsAtTheEndOfItsInput() throws Exception {
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The input ends after two lines with no bye, so startTalk has to return when the input
        // runs out.
        System.setIn(new ByteArrayInputStream("$a = text\nwhatever\n".getBytes("UTF-8")));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            TinyTalk.see().startTalk();
        } finally {
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        // A prompt "tt?>" with no newline comes before each read. The assignment prints no reply,
        // and the unknown line gets "ttsay>Mmm.". The last prompt is printed before the end of the
        // input is found.
        assertEquals("tt?>tt?>ttsay>Mmm.\ntt?>", out.toString("UTF-8").replace("\r\n", "\n"));
    }

    @Test
    public void malformedLinesGetTheCodesOwnMessages() {
        TinyTalk tt = TinyTalk.see();
        // The messages are compared as the code prints them, spelling and mixed languages
        // included.
        assertEquals(List.of("koubun ga huseidesu。", "ヘルプは、select help"), replies(tt, "select l:m"));
        assertEquals(List.of("from句が無いです。"), replies(tt, "select match l:m a b c d"));
        assertEquals(List.of("l:nosuch is unknown.. may be.."),
            replies(tt, "select match l:m from l:nosuch where grep x"));
        assertEquals(List.of("open file err.<nosuch.txt can't open.."),
            replies(tt, "select match l:m from <nosuch.txt where grep x"));
        assertEquals(List.of("[文字リスト名] > [ファイル名]"), replies(tt, "l:m >"));
        assertEquals(List.of("l:m is unknown.. may be.."), replies(tt, "l:m > out.txt"));
        assertEquals(List.of("FROM句の後に対象がありません"), replies(tt, "select match l:m a b from"));
        replies(tt, "l:b = hello");
        // An open "(" with no match is not a valid regular expression, and the message ends with
        // the condition it could not read.
        assertEquals(List.of("grep条件が正規表現として読めません..("),
            replies(tt, "select match l:m from l:b where grep ("));
        assertEquals(List.of("Unknown parameter l:z.."), replies(tt, "?l:z"));
        assertEquals(List.of("ttsay>Mmm."), replies(tt, "whatever"));
        // A blank line keeps the talk going (true) and queues no reply.
        assertTrue(tt.listen("   "));
        assertNull(tt.next());
    }
}
