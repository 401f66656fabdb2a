/*
 * Contract for a named thing in the world that carries label units, level units, flags and
 * actions, and that can be tested against or given a Type. Action reads and changes its level
 * units.
 */
package seltebex.tworld;

import seltebex.Strings;

public interface Existence
{
    public abstract String getName();

    public abstract boolean is(Type type);

    public abstract void gain(Type type);

    public abstract boolean hasLabelUnit(LabelName label);

    public abstract LabelUnit getLabelUnit(LabelName label);

    public abstract void addLabelUnit(LabelName label, String value);

    public abstract boolean hasLevelUnit(LevelName level);

    public abstract LevelUnit getLevelUnit(LevelName level);

    public abstract void addLevelUnit(LevelName level, int value);

    public abstract boolean hasFlag(Flag flag);

    public abstract void addFlag(Flag flag);

    public abstract boolean hasAction(Action action);

    public abstract void addAction(Action action);

    public abstract void getShowData(Strings strings);
}
