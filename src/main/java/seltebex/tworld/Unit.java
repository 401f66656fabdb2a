/*
 * Abstract base that fixes its UnitName at construction; subclasses write their own display lines.
 */
package seltebex.tworld;

import seltebex.Strings;

public abstract class Unit {
	
	private final UnitName unitName;
	
	public Unit(UnitName unitName) {
		this.unitName = unitName;
	}
	
	public UnitName getUnitName() {
		return unitName;
	}
	
	public abstract void getShowData(String masterName, Strings strings);
	
}
