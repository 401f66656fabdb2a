/*
 * Gathers static helpers: joining lists, loading images as ARGB, saving PNG or line files, and
 * Swing dialogs for files, text input and warnings; the two dialog-driven file methods report I/O
 * failures through showWarningDialog instead of throwing.
 */
package seltebex;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * よく使う小さな処理を集めたものです。
 */
public class TinyToolKit {

    public static final BigDecimal ZERO = new BigDecimal(0);

    /**
     * nullまたは空の文字列ならtrueを返します。
     */
    public static boolean emptyValue(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * 要素を改行(\n)でつないだ文字列を返します。
     */
    public static String listToString(List list) {
        StringBuffer buf = new StringBuffer();
        for (Iterator it = list.iterator(); it.hasNext();) {
            // append(Object) uses String.valueOf, so a null element becomes "null".
            buf.append(it.next());
            // A separator goes only between elements: ["a","b"] gives "a\nb" and an empty list
            // gives "".
            if (it.hasNext()) buf.append("\n");
        }
        return buf.toString();
    }

    /**
     * 画像ファイルを読み込み、TYPE_INT_ARGB(4バンド)のイメージにして返します。
     */
    public static BufferedImage loadBufferedImage(String path) throws IOException {
        BufferedImage src = ImageIO.read(new File(path));
        // ImageIO.read returns null when no installed reader accepts the file, which is turned
        // into an IOException here.
        if (src == null) {
            throw new IOException(new StringBuffer(path).append(" is not image").toString());
        }
        BufferedImage image = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = image.createGraphics();
        // Drawing onto a fresh ARGB image converts any source type, such as indexed or plain RGB,
        // into one four-band layout.
        g2.drawImage(src, 0, 0, null);
        g2.dispose();
        return image;
    }

    public static void savePngImage(String path, BufferedImage image) throws IOException {
        ImageIO.write(image, "png", new File(path));
    }

    public static void save(String path, Strings strings) throws IOException {
        strings.saveFile(path);
    }

    /**
     * 保存ダイアログで選んだファイルに書きます。失敗すれば警告を出します。
     */
    public static void save(Component parent, Strings strings) {
        // The chooser starts in the working directory.
        JFileChooser chooser = new JFileChooser(".");
        // Cancel or closing the dialog returns without writing anything.
        if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) return;
        try {
            save(chooser.getSelectedFile().getPath(), strings);
        } catch (IOException e) {
            showWarningDialog(parent, e.getMessage());
        }
    }

    /**
     * 開くダイアログで選んだファイルの行を返します。キャンセルされればnullを返します。
     */
    public static Strings load(Component parent) {
        JFileChooser chooser = new JFileChooser(".");
        if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION) return null;
        try {
            return TinyStrings.loadFile(chooser.getSelectedFile().getPath());
        } catch (IOException e) {
            showWarningDialog(parent, e.getMessage());
            return null;
        }
    }

    /**
     * 入力された文字列を返します。キャンセルされればnullを返します。
     */
    public static String showInputDialog(Component parent, String initial, String title) {
        // title serves as both the prompt and the window title; the result is the typed text, with
        // initial prefilled.
        return (String) JOptionPane.showInputDialog(parent, title, title,
            JOptionPane.PLAIN_MESSAGE, null, null, initial);
    }

    /**
     * 選ばれたフォルダのパスを返します。キャンセルされればnullを返します。
     * showHiddenがtrueなら隠しファイルも表示します。
     */
    public static String showSelectDirectoryDialog(Component parent, boolean showHidden) {
        JFileChooser chooser = new JFileChooser(".");
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // File hiding is on by default, so it is turned off only when showHidden is true.
        chooser.setFileHidingEnabled(!showHidden);
        // A null approve text leaves the chooser's default button label.
        if (chooser.showDialog(parent, null) != JFileChooser.APPROVE_OPTION) return null;
        return chooser.getSelectedFile().getPath();
    }

    public static void showWarningDialog(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, "Warning", JOptionPane.WARNING_MESSAGE);
    }
}
