/*
 * Immutable test of one named level on an existence against a fixed number, used as a need of an
 * action or a relation.
 */
package seltebex.tworld;

import seltebex.Strings;
import seltebex.number.TinyNumbersComparison;

public class ActionLevelCondition
{
    private final LevelName levelName;
    private final TinyNumbersComparison comparison;
    private final int value;

    public ActionLevelCondition(LevelName levelName, TinyNumbersComparison comparison, int value)
    {
        this.levelName = levelName;
        this.comparison = comparison;
        this.value = value;
    }

    public LevelName getLevelName()
    {
        return levelName;
    }

    public boolean judge(Existence existence)
    {
        LevelUnit unit = existence.getLevelUnit(levelName);
        // The existence's current value goes first and the stored value second: a unit at 7 with
        // value 5 calls comparison.judge(7, 5).
        return comparison.judge(unit.getValue(), value);
    }

    public void getShowData(String owner, Strings strings)
    {
        strings.add(owner + " " + levelName + comparison + value);
    }
}
