/*
 * Package-private contract for a named entry that writes its display lines.
 */
package seltebex.tworld;

import seltebex.Strings;

interface UnitName {
	
	String getName();
	
	void getShowData(Strings strings);
	
}
