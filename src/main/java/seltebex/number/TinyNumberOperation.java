package seltebex.number;

/**
 * 二つの整数から一つの整数を求める演算です。
 * toString() はその記号(+ など)を返します。
 */
public interface TinyNumberOperation {

    /**
     * left 記号 right の結果を返します。
     */
    public int operation(int left, int right);
}
