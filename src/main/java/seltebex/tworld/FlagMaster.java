/*
 * Single global registry of flags, reached through get(), that creates flags by unique name and
 * looks them up by name or position with linear scans. Each flag is a private implementation whose
 * display name comes from Type.editName.
 */
package seltebex.tworld;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;

public class FlagMaster
{
    private static FlagMaster master = new FlagMaster();

    public static FlagMaster get()
    {
        return master;
    }

    List list = new ArrayList();

    private FlagMaster()
    {
    }

    public int size()
    {
        return list.size();
    }

    /**
     * Throws when no flag has this name; has or getIndex test without throwing.
     */
    public Flag get(String name)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            Flag flag = (Flag) list.get(i);
            if (flag.getName().equals(name))
            {
                return flag;
            }
        }
        throw new IllegalArgumentException(name + " is not flag.");
    }

    public Flag get(int index)
    {
        return (Flag) list.get(index);
    }

    public int getIndex(String name)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            if (((Flag) list.get(i)).getName().equals(name))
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

    public Flag add(String name)
    {
        // NameMaster is given the name before the local duplicate check, so that call runs even
        // when this add then throws.
        NameMaster.get().add(name);
        if (has(name))
        { throw new IllegalArgumentException(name + " is exist already."); }
        Flag flag = new MyFlag(name);
        list.add(flag);
        return flag;
    }

    /**
     * Clears only this registry; NameMaster is not called.
     */
    public void clear()
    {
        list.clear();
    }

    /**
     * Writes a count header, then one line per flag with no owner prefix.
     */
    public void getShowData(Strings strings)
    {
        strings.add("#Flag count=" + list.size());
        for (int i = 0; i < list.size(); ++i)
        {
            Flag flag = (Flag) list.get(i);
            flag.getShowData(strings);
        }
    }

    /**
     * Immutable flag holding only its name.
     */
    private static class MyFlag implements Flag
    {
        private final String name;

        public MyFlag(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }

        /**
         * Bare form used by FlagMaster; the owner form below is used when a flag is listed as an
         * action's need.
         */
        public void getShowData(Strings strings)
        {
            strings.add(toString());
        }

        public void getShowData(String owner, Strings strings)
        {
            strings.add(owner + " " + toString());
        }

        public String toString()
        {
            return Type.editName("flag", name);
        }
    }
}
