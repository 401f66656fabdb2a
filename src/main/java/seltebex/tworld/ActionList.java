/*
 * Read-only indexed view of actions that can also absorb another list's entries.
 */
package seltebex.tworld;

public interface ActionList
{
    public abstract int size();
    public abstract Action get(int index);

    public abstract void addAll(ActionList another);
}
