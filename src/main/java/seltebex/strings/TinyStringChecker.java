package seltebex.strings;

/**
 * 一行の文字列を調べる条件です。
 */
public interface TinyStringChecker {

    /**
     * line が条件に合うとき true を返します。
     */
    public boolean check(String line);
}
