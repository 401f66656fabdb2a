/*
 * Pairs a level name, held by Unit, with a mutable int value.
 */
package seltebex.tworld;

import seltebex.Strings;

public class LevelUnit extends Unit {

	private int value;

	public LevelUnit(LevelName level, int defaultValue) {
		super(level);
		this.value = defaultValue;

	}

	public LevelName getLevel() {
		return (LevelName) getUnitName();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void getShowData(String owner, Strings strings) {
		strings.add(owner + " "
				+ getUnitName()
				+ "(=" + value + ")");

	}

	public String toString() {
		// Renders the unit name and then the value, so a value of 5 ends in "(=5)".
		return getUnitName() + "(=" + value + ")";
	}

}
