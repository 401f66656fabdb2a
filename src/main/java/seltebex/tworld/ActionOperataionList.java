/*
 * Ordered list of level operations that Action applies one after another to a single existence.
 */
package seltebex.tworld;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;

public class ActionOperataionList
{
    private List list = new ArrayList();

    public int size()
    {
        return list.size();
    }

    public ActionOperataion get(int index)
    {
        return (ActionOperataion) list.get(index);
    }

    /**
     * Checks only that the existence holds every named level, not their values; repeated names are
     * checked again, and an empty list returns true.
     */
    public boolean hasLevelUnits(Existence existence)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            ActionOperataion operataion = (ActionOperataion) list.get(i);
            if (!existence.hasLevelUnit(operataion.getLevelName()))
            { return false; }
        }
        return true;
    }

    /**
     * Insertion order is the order Action.fire applies the operations.
     */
    public void add(ActionOperataion operataion)
    {
        list.add(operataion);
    }

    public void getShowData(String owner, Strings strings)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            ActionOperataion operataion = (ActionOperataion) list.get(i);
            operataion.getShowData(owner, strings);
        }
    }
}
