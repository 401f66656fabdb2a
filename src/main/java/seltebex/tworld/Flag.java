/*
 * Named unit that can also write itself as a line prefixed by an owner.
 */
package seltebex.tworld;

import seltebex.Strings;

public interface Flag extends UnitName
{
    public abstract void getShowData(String owner, Strings strings);
}
