/*
 * Keeps text lines in an ArrayList, filled by splitting a string or reading a UTF-8 file with
 * BufferedReader; flat joins them with "\n" and saveFile writes each with a line end.
 */
package seltebex;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Strings の標準の実装です。
 */
@SuppressWarnings("serial")
public class TinyStrings extends ArrayList implements Strings {

    private static final String ENCODING = "UTF-8";

    public TinyStrings() {
    }

    /**
     * textを行に分けて持ちます。
     */
    public TinyStrings(String text) {
        try {
            readLines(new StringReader(text));
        } catch (IOException e) {
            // A StringReader only throws after being closed, so this wraps a checked exception
            // that cannot arise here.
            throw new IllegalStateException(e);
        }
    }

    public String getString(int index) {
        return (String) get(index);
    }

    public String flat() {
        return TinyToolKit.listToString(this);
    }

    public Strings copy(int from, int to) {
        TinyStrings ret = new TinyStrings();
        // subList throws when the range is invalid; the result is a separate list, so adding or
        // removing lines in either one leaves the other unchanged.
        ret.addAll(subList(from, to));
        return ret;
    }

    public void saveFile(String path) throws IOException {
        // println appends the platform line separator, so unlike flat the file ends with a line
        // break after the last line.
        PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(path), ENCODING));
        try {
            for (Iterator it = iterator(); it.hasNext();) {
                out.println(it.next());
            }
        } finally {
            // Closing in finally releases the file even when writing throws.
            out.close();
        }
    }

    /**
     * UTF-8のテキストファイルを一行ずつ読み込みます。
     */
    public static Strings loadFile(String path) throws IOException {
        TinyStrings ret = new TinyStrings();
        ret.readLines(new InputStreamReader(new FileInputStream(path), ENCODING));
        return ret;
    }

    private void readLines(Reader reader) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        try {
            String line;
            // readLine splits on \n, \r or \r\n and drops the terminator, so a trailing line break
            // adds no empty line and empty text gives no lines.
            while ((line = in.readLine()) != null) {
                add(line);
            }
        } finally {
            in.close();
        }
    }
}
