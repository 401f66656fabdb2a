/*
 * Describes one named action as requirements on and changes to two existences, a user and a
 * target. Builders fill six lists plus a set of per-relation units. isPossible checks the user and
 * target level conditions and that the user holds every level its user operations touch; fire
 * reruns that check, then applies the user operations and after them the target operations, each
 * in insertion order. Flag needs and relation units are stored and written out by getShowData. A
 * relation must be registered with addRelation before addConditions or addOperation name it.
 */
package seltebex.tworld;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;
import seltebex.number.TinyNumberOperation;
import seltebex.number.TinyNumbersComparison;

public class Action
{
    private final String name;

    private MyFlagList userNeedFlagList = new MyFlagList();
    private ActionLevelConditionList userNeedLevelList = new ActionLevelConditionList();
    private ActionOperataionList consumeList = new ActionOperataionList();

    private MyFlagList targetNeedFlagList = new MyFlagList();
    private ActionLevelConditionList targetNeedLevelList = new ActionLevelConditionList();
    private ActionOperataionList effectList = new ActionOperataionList();

    /**
     * Per-relation condition and operation units, looked up by RelationName reference; each
     * relation must be registered through addRelation first.
     */
    private ConditionsAndOperetionsSet conditionsAndOperetions = new ConditionsAndOperetionsSet();

    public Action(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void addUserNeed(Flag flag)
    {
        userNeedFlagList.add(flag);
    }

    public void addUserNeed(LevelName levelName, TinyNumbersComparison comparison, int value)
    {
        userNeedLevelList.add(new ActionLevelCondition(levelName, comparison, value));
    }

    /**
     * Operations added here are applied to the user by fire, and isPossible requires the user to
     * already hold each level they name.
     */
    public void addEffectToUser(ActionOperataion use)
    {
        consumeList.add(use);
    }

    public void addTargetNeed(Flag flag)
    {
        targetNeedFlagList.add(flag);
    }

    public void addTargetNeed(LevelName levelName, TinyNumbersComparison comparison, int value)
    {
        targetNeedLevelList.add(new ActionLevelCondition(levelName, comparison, value));
    }

    public void addEffectToTarget(ActionOperataion effect)
    {
        effectList.add(effect);
    }

    /**
     * No duplicate check: adding the same relation twice keeps both units, and lookups always find
     * the first.
     */
    public void addRelation(RelationName relation)
    {
        conditionsAndOperetions.add(new ConditionsAndOperetions(relation));
    }

    public void addConditions(RelationName relationName, LevelName levelName, TinyNumbersComparison comparison, int value)
    {
        // ConditionsAndOperetionsSet.get returns null for an unknown relation, so this has check
        // turns that case into an IllegalArgumentException instead.
        if (!conditionsAndOperetions.has(relationName))
        { throw new IllegalArgumentException(relationName.getName() + " is not exist."); }
        ConditionsAndOperetions unit = conditionsAndOperetions.get(relationName);
        unit.addCondition(new ActionLevelCondition(levelName, comparison, value));
    }

    public void addOperation(RelationName relationName, LevelName levelName, TinyNumberOperation operation, int value)
    {
        if (!conditionsAndOperetions.has(relationName))
        { throw new IllegalArgumentException(relationName.getName() + " is not exist."); }
        ConditionsAndOperetions unit = conditionsAndOperetions.get(relationName);
        unit.addOperataion(new ActionOperataion(levelName, operation, value));
    }

    /**
     * All three checks must pass; empty lists pass, so an action with no level needs and no user
     * operations is always possible.
     */
    public boolean isPossible(Existence user, Existence target)
    {
        if (!userNeedLevelList.judge(user)) return false;
        if (!targetNeedLevelList.judge(target)) return false;
        return consumeList.hasLevelUnits(user);
    }

    public void fire(Existence user, Existence target)
    {
        // The full check runs before any level is changed, so a refused action leaves both
        // existences untouched.
        if (!isPossible(user, target))
        { throw new IllegalArgumentException(user + " can't " + this); }
        // User operations run before target operations, so when user and target are the same
        // existence the target operations see values the user operations already changed.
        for (int i = 0; i < consumeList.size(); ++i)
        {
            ActionOperataion operataion = consumeList.get(i);
            operataion.fire(user);
        }
        for (int i = 0; i < effectList.size(); ++i)
        {
            ActionOperataion operataion = effectList.get(i);
            operataion.fire(target);
        }
    }

    /**
     * Writes the action's display name, then one line per need, operation and relation unit, each
     * prefixed with that name and its role.
     */
    public void getShowData(Strings strings)
    {
        String s = toString();
        strings.add(s);
        userNeedFlagList.getShowData(s + " user need", strings);
        userNeedLevelList.getShowData(s + " user need", strings);
        consumeList.getShowData(s + " user effect", strings);
        targetNeedFlagList.getShowData(s + " target need ", strings);
        targetNeedLevelList.getShowData(s + " target need", strings);
        effectList.getShowData(s + " target effect ", strings);
        for (int i = 0; i < conditionsAndOperetions.size(); ++i)
        {
            conditionsAndOperetions.get(i).getShowData(s, strings);
        }
    }

    public String toString()
    {
        return Type.editName("action", name);
    }

    /**
     * Append-only flag list backing the user and target flag needs.
     */
    private static class MyFlagList implements FlagList
    {
        List list = new ArrayList();

        public MyFlagList()
        {
        }

        public void add(Flag flag)
        {
            list.add(flag);
        }

        /**
         * Appends each of another's flags in its order, after the flags already held.
         */
        public void addAll(FlagList another)
        {
            for (int i = 0; i < another.size(); ++i)
            {
                list.add(another.get(i));
            }
        }

        public int size()
        {
            return list.size();
        }

        public Flag get(int index)
        {
            return (Flag) list.get(index);
        }

        public void getShowData(String owner, Strings strings)
        {
            for (int i = 0; i < list.size(); ++i)
            {
                Flag flag = get(i);
                flag.getShowData(owner, strings);
            }
        }
    }
}
