/*
 * Pairs a label name, held by Unit, with a mutable string value.
 */
package seltebex.tworld;

import seltebex.Strings;

public class LabelUnit extends Unit {

	private String value;

	public LabelUnit(LabelName label, String defaultValue) {
		super(label);
		this.value = defaultValue;

	}

	public LabelName getLabel() {
		return (LabelName) getUnitName();
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Writes the owner, a space, the unit name through its toString, and then the value in
	 * "(=...)".
	 */
	public void getShowData(String owner, Strings strings) {
		strings.add(owner + " "
				+ getUnitName()
				+ "(=" + value + ")");

	}

}
