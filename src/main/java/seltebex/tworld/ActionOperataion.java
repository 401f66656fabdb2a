/*
 * Immutable change to one named level of an existence: an operation applied with a fixed operand.
 */
package seltebex.tworld;

import seltebex.Strings;
import seltebex.number.TinyNumberOperation;

public class ActionOperataion
{
    private final LevelName levelName;
    private final TinyNumberOperation operation;
    private final int value;

    public ActionOperataion(LevelName levelName, TinyNumberOperation operation, int value)
    {
        this.levelName = levelName;
        this.operation = operation;
        this.value = value;
    }

    public LevelName getLevelName()
    {
        return levelName;
    }

    public void fire(Existence existence)
    {
        LevelUnit unit = existence.getLevelUnit(levelName);
        // Read-modify-write with the current value first: a unit at 10 with value 3 is set to
        // operation.operation(10, 3).
        unit.setValue(operation.operation(unit.getValue(), value));
    }

    public void getShowData(String owner, Strings strings)
    {
        strings.add(owner + " " + levelName + operation + value);
    }
}
