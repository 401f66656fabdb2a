/*
 * Checks the exact console output of three demos by capturing System.out while each main runs.
 */
package etc;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The console demos of etc print their built-in examples.
 */
public class DemoTest {

    /**
     * Redirects System.out into a buffer, restores the old stream even if main throws, and turns
     * CRLF into LF so the expected strings match on any platform.
     */
    static String run(Runnable main) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            main.run();
        } finally {
            System.setOut(old);
        }
        return out.toString().replace("\r\n", "\n");
    }

    @Test
    public void csvPrintsTheFieldsOfItsLine() {
        assertEquals("start\n[0][a]\n[1][\"\"]\n[2][\",\"]\n[3][  d]\n[4][]\n5\nend\n",
            run(() -> CSV.main(new String[0])));
    }

    @Test
    public void perserPrintsTheTokens() {
        assertEquals("dquot=2\nstart\nb\ns\nend\n", run(() -> Perser.main(new String[0])));
    }

    @Test
    public void excelLikeEncodesItsArray() {
        assertEquals("a,\" b\",\"\"\"\",\"\"\"\"\"\",\"\n\",d\n",
            run(() -> CSVConverterExcelLike.main(new String[0])));
    }
}
