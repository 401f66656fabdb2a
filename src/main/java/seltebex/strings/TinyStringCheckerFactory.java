/*
 * Builds TinyStringChecker instances; createGrep compiles the pattern once and each check searches
 * the line for a match anywhere.
 */
package seltebex.strings;

import java.util.regex.Pattern;

/**
 * TinyStringChecker を作ります。
 */
public class TinyStringCheckerFactory {

    private TinyStringCheckerFactory() {
    }

    /**
     * grep のように、正規表現 pattern が行のどこかに見つかれば合う条件を返します。
     */
    public static TinyStringChecker createGrep(String pattern) {
        // Compiling here makes a bad pattern throw PatternSyntaxException when the checker is
        // created.
        final Pattern p = Pattern.compile(pattern);
        return new TinyStringChecker() {
            public boolean check(String line) {
                return p.matcher(line).find();
            }
        };
    }
}
