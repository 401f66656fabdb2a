/*
 * Keeps one shared instance per arithmetic operator and returns it by symbol; each instance's
 * toString gives the symbol back.
 */
package seltebex.number;

/**
 * 四則演算(+ - * /)を記号から返します。
 */
public class TinyFourBasicOperations {

    private static final TinyNumberOperation PLUS = new TinyNumberOperation() {
        public int operation(int left, int right) {
            return left + right;
        }
        public String toString() {
            return "+";
        }
    };

    private static final TinyNumberOperation MINUS = new TinyNumberOperation() {
        public int operation(int left, int right) {
            return left - right;
        }
        public String toString() {
            return "-";
        }
    };

    private static final TinyNumberOperation MULTIPLY = new TinyNumberOperation() {
        public int operation(int left, int right) {
            // Ordinary int arithmetic, so results past the int range wrap without an error.
            return left * right;
        }
        public String toString() {
            return "*";
        }
    };

    private static final TinyNumberOperation DIVIDE = new TinyNumberOperation() {
        public int operation(int left, int right) {
            // Integer division truncates toward zero, so 7 / -2 is -3; a zero right operand throws
            // ArithmeticException.
            return left / right;
        }
        public String toString() {
            return "/";
        }
    };

    /**
     * No instances; get is the only entry point.
     */
    private TinyFourBasicOperations() {
    }

    /**
     * + - * / のどれかの演算を返します。
     * それ以外の記号は IllegalArgumentException です。
     */
    public static TinyNumberOperation get(String symbol) {
        if ("+".equals(symbol)) {
            return PLUS;
        }
        if ("-".equals(symbol)) {
            return MINUS;
        }
        if ("*".equals(symbol)) {
            return MULTIPLY;
        }
        if ("/".equals(symbol)) {
            return DIVIDE;
        }
        // A null symbol also lands here, giving "null is not operation.".
        throw new IllegalArgumentException(symbol + " is not operation.");
    }
}
