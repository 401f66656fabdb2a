/*
 * Single global registry that creates existences by name and finds them by name or position,
 * backed by a private implementation. Each existence keeps four collections: labels with string
 * values, levels with integer values, flags and actions. gain copies what a type and its parents
 * define into these collections, and is answers whether they are all present. getShowData uses is
 * to list each non-empty type in TypeDictionary that the existence matches.
 */
package seltebex.tworld;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;

public class ExistenceMaster
{
    private static ExistenceMaster master = new ExistenceMaster();

    public static ExistenceMaster get()
    {
        return master;
    }

    List list = new ArrayList();

    private ExistenceMaster()
    {
    }

    public int size()
    {
        return list.size();
    }

    /**
     * Linear scan by name; throws when nothing matches rather than returning null.
     */
    public Existence get(String name)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            Existence existence = (Existence) list.get(i);
            if (existence.getName().equals(name))
            {
                return existence;
            }
        }
        throw new IllegalArgumentException(name + " is not exist.");
    }

    public Existence get(int index)
    {
        return (Existence) list.get(index);
    }

    public int getIndex(String name)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            if (((Existence) list.get(i)).getName().equals(name))
            {
                return i;
            }
        }
        return -1;
    }

    public boolean has(String name)
    {
        if (getIndex(name) != -1) return true;
        return false;
    }

    public Existence add(String name)
    {
        // NameMaster is given the name before the duplicate check here, so that call happens even
        // when this add then throws.
        NameMaster.get().add(name);
        if (has(name))
        { throw new IllegalArgumentException(name + " is exist already."); }
        Existence existence = new MyExistence(name);
        list.add(existence);
        return existence;
    }

    /**
     * Removes existences only from this registry; NameMaster is not called.
     */
    public void clear()
    {
        list.clear();
    }

    public void getShowData(Strings strings)
    {
        strings.add("#Existence count=" + list.size());
        for (int i = 0; i < list.size(); ++i)
        {
            Existence existence = (Existence) list.get(i);
            existence.getShowData(strings);
        }
    }

    /**
     * Default Existence; its four sets hold all its state and each accessor delegates to one of
     * them.
     */
    private static class MyExistence implements Existence
    {
        private String name;

        LabelUnitSet labelParameterSet = new LabelUnitSet();
        LevelUnitSet levelParameterSet = new LevelUnitSet();
        FlagSet flagSet = new FlagSet();
        /**
         * Compares actions by reference and throws when one is added twice.
         */
        ActionSet actionSet = new ActionSet();

        public MyExistence(String name)
        {
            this.name = name;
        }

        public final String getName()
        {
            return name;
        }

        public boolean hasLabelUnit(LabelName label)
        {
            return labelParameterSet.has(label);
        }

        public LabelUnit getLabelUnit(LabelName label)
        {
            return labelParameterSet.get(label);
        }

        public void addLabelUnit(LabelName label, String value)
        {
            labelParameterSet.add(label, value);
        }

        public boolean hasLevelUnit(LevelName level)
        {
            return levelParameterSet.has(level);
        }

        public LevelUnit getLevelUnit(LevelName level)
        {
            return levelParameterSet.get(level);
        }

        public void addLevelUnit(LevelName level, int value)
        {
            levelParameterSet.add(level, value);
        }

        public boolean hasFlag(Flag flag)
        {
            return flagSet.has(flag);
        }

        public void addFlag(Flag flag)
        {
            flagSet.add(flag);
        }

        public boolean hasAction(Action action)
        {
            return actionSet.has(action);
        }

        public void addAction(Action action)
        {
            actionSet.add(action);
        }

        /**
         * Not part of Existence; returns a fresh copy, so getShowData iterates without touching
         * the set.
         */
        public ActionList getAllAction()
        {
            return actionSet.getAll();
        }

        /**
         * Membership test over the type and its parents: every label and level name must be
         * present with values ignored, every flag held, every state must accept this existence,
         * and every action held. Returns false at the first miss; a type whose lists are all empty
         * yields true.
         */
        public boolean is(Type type)
        {
            UnitList lpList = type.getAllLabelParameterWithParent();
            for (int i = 0; i < lpList.size(); ++i)
            {
                LabelUnit lp = (LabelUnit) lpList.get(i);
                if (!hasLabelUnit(lp.getLabel()))
                { return false; }
            }
            UnitList lvList = type.getAllLevelParameterWithParent();
            for (int i = 0; i < lvList.size(); ++i)
            {
                LevelUnit lv = (LevelUnit) lvList.get(i);
                if (!hasLevelUnit(lv.getLevel()))
                { return false; }
            }
            FlagList flagList = type.getAllFlagWithParent();
            for (int i = 0; i < flagList.size(); ++i)
            {
                Flag flag = flagList.get(i);
                if (!hasFlag(flag))
                { return false; }
            }
            // States are the one part decided by another object: State.is judges this existence.
            StateList stateList = type.getAllStateWithParent();
            for (int i = 0; i < stateList.size(); ++i)
            {
                State state = stateList.get(i);
                if (!state.is(this))
                { return false; }
            }
            ActionList actList = type.getAllActionrWithParent();
            for (int i = 0; i < actList.size(); ++i)
            {
                Action action = actList.get(i);
                if (!hasAction(action)) return false;
            }
            return true;
        }

        /**
         * Copies what the type and its parents define in the order labels, levels, flags, states,
         * actions; an empty type is refused before anything changes.
         */
        public void gain(Type type)
        {
            if (type.emptyUnit())
            { throw new IllegalArgumentException(type + " is empty."); }
            {
                UnitList lpList = type.getAllLabelParameterWithParent();
                for (int i = 0; i < lpList.size(); ++i)
                {
                    LabelUnit lp = (LabelUnit) lpList.get(i);
                    addLabelUnit(lp.getLabel(), lp.getValue());
                }
                UnitList lvList = type.getAllLevelParameterWithParent();
                for (int i = 0; i < lvList.size(); ++i)
                {
                    LevelUnit lv = (LevelUnit) lvList.get(i);
                    addLevelUnit(lv.getLevel(), lv.getValue());
                }
                FlagList flagList = type.getAllFlagWithParent();
                for (int i = 0; i < flagList.size(); ++i)
                {
                    Flag flag = flagList.get(i);
                    addFlag(flag);
                }
                // States run after levels, so a state overrides the level copied just before: a
                // type with a level at 10 and a state on that level with value 3 leaves the unit
                // at 3. A state level the existence lacks is added with the state value.
                StateList stateList = type.getAllStateWithParent();
                for (int i = 0; i < stateList.size(); ++i)
                {
                    State state = stateList.get(i);
                    LevelName lvName = state.getLevelName();
                    if (hasLevelUnit(lvName))
                    {
                        LevelUnit unit = getLevelUnit(lvName);
                        unit.setValue(state.getValue());
                    }
                    else
                    {
                        addLevelUnit(lvName, state.getValue());
                    }
                }
                // ActionSet.add throws on an action already held, so gaining a type whose actions
                // this existence holds stops here after labels, levels, flags and states were
                // already applied.
                ActionList actList = type.getAllActionrWithParent();
                for (int i = 0; i < actList.size(); ++i)
                {
                    Action action = actList.get(i);
                    addAction(action);
                }
            }
        }

        /**
         * Writes the existence, each type it matches, then its units and actions, all prefixed
         * with the existence's display name.
         */
        public void getShowData(Strings strings)
        {
            String s = toString();
            strings.add(s);
            TypeDictionary td = TypeDictionary.get();
            for (int i = 0; i < td.size(); ++i)
            {
                Type type = td.get(i);
                // Empty types are skipped, the same ones gain refuses.
                if (type.emptyUnit()) continue;
                if (is(type))
                {
                    strings.add(s + " is " + type);
                }
            }
            labelParameterSet.getShowData(s + " has", strings);
            levelParameterSet.getShowData(s + " has", strings);
            flagSet.getShowData(s + " has", strings);
            {
                ActionList actList = getAllAction();
                for (int i = 0; i < actList.size(); ++i)
                {
                    Action action = actList.get(i);
                    strings.add(s + " has " + action);
                }
            }
        }

        /**
         * Display name built by Type.editName with the kind "existence"; getShowData uses it as
         * every line's prefix.
         */
        public String toString()
        {
            return Type.editName("existence", name);
        }
    }
}
