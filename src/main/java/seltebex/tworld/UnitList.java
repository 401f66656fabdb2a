/*
 * Sized, indexed collection of Units that can append another list.
 */
package seltebex.tworld;

public interface UnitList {
	int size();
	Unit get(int index);
	void addAll(UnitList list);
}
