/*
 * Splits the lines of a Strings into those a checker accepts and those it rejects, keeping their
 * order. divide fills two lists that the getters return; before the first divide both are empty.
 */
package seltebex.strings;

import seltebex.Strings;
import seltebex.TinyStrings;

/**
 * 行のリストを、条件に合う行と合わない行に順番のまま分けます。
 */
public class TinyStringsDivide {

    private final Strings _strings;
    private Strings _matchList = new TinyStrings();
    private Strings _unmatchList = new TinyStrings();

    public TinyStringsDivide(Strings strings) {
        _strings = strings;
    }

    /**
     * checker で行を分けます。
     */
    public void divide(TinyStringChecker checker) {
        // New lists on each call, so a second divide doesn't append to the first result and lists
        // returned earlier keep the old result.
        _matchList = new TinyStrings();
        _unmatchList = new TinyStrings();
        for (int i = 0; i < _strings.size(); i++) {
            String line = _strings.getString(i);
            if (checker.check(line)) {
                _matchList.add(line);
            } else {
                _unmatchList.add(line);
            }
        }
    }

    /**
     * 条件に合った行です。
     */
    public Strings getMatchList() {
        return _matchList;
    }

    /**
     * 条件に合わなかった行です。
     */
    public Strings getUnmatchList() {
        return _unmatchList;
    }
}
