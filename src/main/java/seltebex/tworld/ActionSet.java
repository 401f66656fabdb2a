/*
 * Per-existence set of actions, compared by reference, that rejects repeats and hands out copies
 * of its contents as an ActionList.
 */
package seltebex.tworld;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;

public class ActionSet
{
    List list = new ArrayList();

    public int size()
    {
        return list.size();
    }

    public Action get(int index)
    {
        return (Action) list.get(index);
    }

    /**
     * Uses ==, so two distinct Action objects with the same name are separate entries.
     */
    public int getIndex(Action action)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            if (list.get(i) == action)
            {
                return i;
            }
        }
        return -1;
    }

    public boolean has(Action action)
    {
        if (getIndex(action) != -1) return true;
        return false;
    }

    public void add(Action action)
    {
        // Adding an action already held throws, so a caller that may repeat an action must check
        // has first.
        if (has(action))
        { throw new IllegalArgumentException(action.getName() + " is exist already."); }
        list.add(action);
    }

    public void clear()
    {
        list.clear();
    }

    /**
     * Builds a new list on each call, so adding to or clearing this set afterwards does not change
     * a list already returned.
     */
    public ActionList getAll()
    {
        MyActionList lpList = new MyActionList();
        for (int i = 0; i < list.size(); ++i)
        {
            lpList.add(get(i));
        }
        return lpList;
    }

    /**
     * Same count header as ActionMaster, followed by each held action's full description.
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

    /**
     * Mutable ActionList whose extra add method lets getAll fill it; it has no duplicate check.
     */
    private static class MyActionList implements ActionList
    {
        List list = new ArrayList();

        public MyActionList()
        {
        }

        public void add(Action action)
        {
            list.add(action);
        }

        public void addAll(ActionList another)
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

        public Action get(int index)
        {
            return (Action) list.get(index);
        }
    }
}
