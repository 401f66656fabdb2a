/*
 * An indexed list of states whose addAll appends another list's states in order.
 */
package seltebex.tworld;

public interface StateList {

	int size();

	State get(int index);

	void addAll(StateList another);

}
