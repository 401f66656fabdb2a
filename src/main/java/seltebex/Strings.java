package seltebex;

import java.io.IOException;
import java.util.List;

/**
 * テキストの行のリストです。
 */
public interface Strings extends List {

    /**
     * index番目の行を返します。
     */
    public String getString(int index);

    /**
     * すべての行を改行(\n)でつないだテキストを返します。
     */
    public String flat();

    /**
     * from以上to未満の行を持つ新しいリストを返します。
     */
    public Strings copy(int from, int to);

    /**
     * 一行ずつUTF-8でファイルに保存します。
     */
    public void saveFile(String path) throws IOException;
}
