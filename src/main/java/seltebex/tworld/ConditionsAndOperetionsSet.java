/*
 * Ordered collection of relation units that Action searches by relation.
 */
package seltebex.tworld;

import java.util.ArrayList;
import java.util.List;

public class ConditionsAndOperetionsSet
{
    List list = new ArrayList();

    public int size()
    {
        return list.size();
    }

    public ConditionsAndOperetions get(int index)
    {
        return (ConditionsAndOperetions) list.get(index);
    }

    /**
     * Matches the relation by reference and returns the first hit, or null when none matches, so
     * callers check has first.
     */
    public ConditionsAndOperetions get(RelationName relation)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            ConditionsAndOperetions unit = (ConditionsAndOperetions) list.get(i);
            if (unit.getUnitName() == relation)
            { return unit; }
        }
        return null;
    }

    public int getIndex(RelationName relation)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            if (((ConditionsAndOperetions) list.get(i)).getUnitName() == relation)
            {
                return i;
            }
        }
        return -1;
    }

    public boolean has(RelationName relation)
    {
        if (getIndex(relation) != -1) return true;
        return false;
    }

    /**
     * No duplicate check; a second unit for a relation already present is never returned by the
     * relation lookups.
     */
    public void add(ConditionsAndOperetions unit)
    {
        list.add(unit);
    }
}
