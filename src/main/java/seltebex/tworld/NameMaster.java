package seltebex.tworld;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;

/**
 * Process-wide registry of every name that any master registers, created eagerly. A name added
 * twice is kept once, in the order it first came.
 */
public class NameMaster
{
    private static NameMaster master = new NameMaster();

    public static NameMaster get()
    {
        return master;
    }

    List list = new ArrayList();

    private NameMaster()
    {
    }

    public int size()
    {
        return list.size();
    }

    public boolean has(String name)
    {
        return list.contains(name);
    }

    /**
     * The masters call this before their own duplicate check, so a name already here is not an
     * error; it is simply kept once.
     */
    public void add(String name)
    {
        if (has(name)) return;
        list.add(name);
    }

    public void clear()
    {
        list.clear();
    }

    public void getShowData(Strings strings)
    {
        strings.add("#Name count=" + list.size());
        for (int i = 0; i < list.size(); ++i)
        {
            strings.add(list.get(i));
        }
    }
}
