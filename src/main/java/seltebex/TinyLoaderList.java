/*
 * Walks a Strings list one line at a time through a single index, parsing each line as a
 * TinyLoader or returning it raw; back lets a caller read a line and undo.
 */
package seltebex;

/**
 * 保存データの行を順に読むカーソルです。
 */
public class TinyLoaderList {

    private final Strings _lines;
    /** 最後に読んだ行の位置。まだ読んでいなければ-1です。 */
    private int _index = -1;

    public TinyLoaderList(Strings lines) {
        _lines = lines;
    }

    /**
     * 次の行へ進み、その行を TinyLoader として返します。
     */
    public TinyLoader moveNextAndGet() {
        return new TinyLoader(moveNextAndGetString());
    }

    /**
     * 次の行へ進み、その行をそのまま返します。
     */
    public String moveNextAndGetString() {
        _index++;
        return _lines.getString(_index);
    }

    /**
     * 一行戻ります。次の moveNextAndGet は同じ行をもう一度返します。
     */
    public void back() {
        _index--;
    }
}
