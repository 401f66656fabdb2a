/*
 * Ordered list of level conditions that are judged together as one conjunction.
 */
package seltebex.tworld;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;

public class ActionLevelConditionList
{
    /**
     * Holds only ActionLevelCondition objects; get, judge and getShowData cast each element.
     */
    List list = new ArrayList();

    public int size()
    {
        return list.size();
    }

    public ActionLevelCondition get(int index)
    {
        return (ActionLevelCondition) list.get(index);
    }

    public void add(ActionLevelCondition actionCondition)
    {
        list.add(actionCondition);
    }

    /**
     * Returns false at the first failing condition, so later ones are not evaluated; an empty list
     * returns true.
     */
    public boolean judge(Existence existence)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            ActionLevelCondition actionCondition = (ActionLevelCondition) list.get(i);
            if (!actionCondition.judge(existence))
            { return false; }
        }
        return true;
    }

    public void getShowData(String owner, Strings strings)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            ActionLevelCondition condition = (ActionLevelCondition) list.get(i);
            condition.getShowData(owner, strings);
        }
    }
}
