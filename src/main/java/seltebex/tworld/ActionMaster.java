/*
 * Single global registry of actions, reached through get(), that creates actions by name and finds
 * them by name or position with linear scans. Names are unique within this registry.
 */
package seltebex.tworld;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;

public class ActionMaster
{
    private static ActionMaster master = new ActionMaster();

    public static ActionMaster get()
    {
        return master;
    }

    List list = new ArrayList();

    private ActionMaster()
    {
    }

    public int size()
    {
        return list.size();
    }

    /**
     * Throws instead of returning null when no action has this name; has or getIndex test without
     * throwing.
     */
    public Action get(String name)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            Action action = (Action) list.get(i);
            if (action.getName().equals(name))
            {
                return action;
            }
        }
        throw new IllegalArgumentException(name + " is not action.");
    }

    public Action get(int index)
    {
        return (Action) list.get(index);
    }

    /**
     * Returns the position of the first match, or -1 when none matches.
     */
    public int getIndex(String name)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            if (((Action) list.get(i)).getName().equals(name))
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

    public Action add(String name)
    {
        // NameMaster is given the name before this registry's own duplicate check, so that call
        // happens even when add then throws.
        NameMaster.get().add(name);
        if (has(name))
        { throw new IllegalArgumentException(name + " is exist already."); }
        Action action = new Action(name);
        list.add(action);
        return action;
    }

    /**
     * Empties only this list; NameMaster is not called.
     */
    public void clear()
    {
        list.clear();
    }

    /**
     * Writes a count header, then each action's own lines.
     */
    public void getShowData(Strings strings)
    {
        strings.add("#Action count=" + list.size());
        for (int i = 0; i < list.size(); ++i)
        {
            Action action = (Action) list.get(i);
            action.getShowData(strings);
        }
    }
}
