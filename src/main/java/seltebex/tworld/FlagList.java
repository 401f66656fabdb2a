/*
 * Read-only indexed view of flags that can also absorb another list's entries.
 */
package seltebex.tworld;

public interface FlagList
{
    public abstract int size();
    public abstract Flag get(int index);

    public abstract void addAll(FlagList another);
}
