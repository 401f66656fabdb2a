package seltebex.number;

/**
 * 二つの整数を比べる比較です。
 * toString() はその記号(>= など)を返します。
 */
public interface TinyNumbersComparison {

    /**
     * left 記号 right が成り立つとき true を返します。
     */
    public boolean judge(int left, int right);
}
