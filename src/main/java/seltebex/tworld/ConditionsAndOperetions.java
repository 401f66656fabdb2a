/*
 * Unit named by a relation that groups the level conditions and level operations an action
 * attaches to that relation. Action creates one per addRelation call and fills it through
 * addCondition and addOperataion.
 */
package seltebex.tworld;

import seltebex.Strings;

public class ConditionsAndOperetions extends Unit
{
    private ActionLevelConditionList conditionList = new ActionLevelConditionList();
    private ActionOperataionList operataionList = new ActionOperataionList();

    public ConditionsAndOperetions(RelationName relationName)
    {
        super(relationName);
    }

    public RelationName getRelationName()
    {
        // The cast relies on the RelationName that the constructor passes to Unit.
        return (RelationName) getUnitName();
    }

    public int getConditionCount()
    {
        return conditionList.size();
    }

    public ActionLevelCondition getCondition(int index)
    {
        return conditionList.get(index);
    }

    /**
     * Conditions are kept in insertion order, which is the order getShowData lists them.
     */
    public void addCondition(ActionLevelCondition condition)
    {
        conditionList.add(condition);
    }

    public int getOperataionCount()
    {
        return operataionList.size();
    }

    public ActionOperataion getOperataion(int index)
    {
        return operataionList.get(index);
    }

    public void addOperataion(ActionOperataion operataion)
    {
        operataionList.add(operataion);
    }

    /**
     * Writes the "has" line, then one line per condition and per operation.
     */
    public void getShowData(String owner, Strings strings)
    {
        strings.add(owner + " has " + getRelationName());
        conditionList.getShowData(owner + " need " + getRelationName(), strings);
        operataionList.getShowData(owner + " effect " + getRelationName(), strings);
    }
}
