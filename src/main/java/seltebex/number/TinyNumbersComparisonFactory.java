/*
 * Maps comparison symbols to six shared singleton comparisons, each judging two ints and printing
 * its own symbol through toString.
 */
package seltebex.number;

/**
 * 記号から比較を返します。
 * 記号ごとにインスタンスは一つだけなので、参照で比べられます。
 */
public class TinyNumbersComparisonFactory {

    private static final TinyNumbersComparison EQUAL = new TinyNumbersComparison() {
        public boolean judge(int left, int right) {
            return left == right;
        }
        public String toString() {
            return "==";
        }
    };

    private static final TinyNumbersComparison NOT_EQUAL = new TinyNumbersComparison() {
        public boolean judge(int left, int right) {
            return left != right;
        }
        public String toString() {
            return "!=";
        }
    };

    /**
     * Strict: judge(3, 3) is false here but true for LESS_EQUAL.
     */
    private static final TinyNumbersComparison LESS = new TinyNumbersComparison() {
        public boolean judge(int left, int right) {
            return left < right;
        }
        public String toString() {
            return "<";
        }
    };

    private static final TinyNumbersComparison LESS_EQUAL = new TinyNumbersComparison() {
        public boolean judge(int left, int right) {
            return left <= right;
        }
        public String toString() {
            return "<=";
        }
    };

    private static final TinyNumbersComparison GREATER = new TinyNumbersComparison() {
        public boolean judge(int left, int right) {
            return left > right;
        }
        public String toString() {
            return ">";
        }
    };

    private static final TinyNumbersComparison GREATER_EQUAL = new TinyNumbersComparison() {
        public boolean judge(int left, int right) {
            return left >= right;
        }
        public String toString() {
            return ">=";
        }
    };

    /**
     * No instances; get is the only way to obtain a comparison.
     */
    private TinyNumbersComparisonFactory() {
    }

    /**
     * ==(=も同じ), !=, <, <=, >, >= のどれかの比較を返します。
     * それ以外の記号は IllegalArgumentException です。
     */
    public static TinyNumbersComparison get(String symbol) {
        // "=" is accepted as an alias but returns the same EQUAL, whose toString is "==", so
        // printing it back changes the text.
        if ("==".equals(symbol) || "=".equals(symbol)) {
            return EQUAL;
        }
        // Symbols are matched as exact strings; surrounding spaces make a symbol unknown.
        if ("!=".equals(symbol)) {
            return NOT_EQUAL;
        }
        if ("<".equals(symbol)) {
            return LESS;
        }
        if ("<=".equals(symbol)) {
            return LESS_EQUAL;
        }
        if (">".equals(symbol)) {
            return GREATER;
        }
        if (">=".equals(symbol)) {
            return GREATER_EQUAL;
        }
        // Covers null and unknown text such as "=>" or "<>".
        throw new IllegalArgumentException(symbol + " is not comparison.");
    }
}
