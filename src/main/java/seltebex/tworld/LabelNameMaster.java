/*
 * Provides the one shared registry through which label names are created and looked up, passing
 * every query on to a UnitNameMasterCore. add wraps the text in a private MyLabelName, registers
 * it and returns it, so code outside this class can only get label names from here.
 */
package seltebex.tworld;

import seltebex.Strings;

/**
 * ラベル名は一度作るのを忘れてしまうと、
 * 一意性は崩れてしまう可能性がある。
 * 間違いがないように、ラベル名はすべてこのクラスでNameを作る。
 *
 */
public class LabelNameMaster {

	/**
	 * Created eagerly when the class loads; the private constructor keeps this the only instance.
	 */
	private static LabelNameMaster master = new LabelNameMaster();

	public static LabelNameMaster get() {
		return master;
	}

	UnitNameMasterCore unitMaster = new UnitNameMasterCore();

	private LabelNameMaster() {
	}

	public LabelName get(String name) {
		return (LabelName) unitMaster.get(name);
	}

	public LabelName get(int index) {
		return (LabelName) unitMaster.get(index);
	}

	public int getIndex(String name) {
		return unitMaster.getIndex(name);
	}

	public boolean has(String name) {
		return unitMaster.has(name);
	}

	public LabelName add(String name) {
		// add stores nothing but MyLabelName objects, and the casts in both get overloads depend
		// on that.
		LabelName lbName = new MyLabelName(name);
		unitMaster.add(lbName);
		return lbName;
	}

	public void clear() {
		unitMaster.clear();
	}

	public void getShowData(Strings strings) {
		// "Label" is the owner text placed before each registered name in the listing.
		unitMaster.getShowData("Label", strings);
	}

	private static class MyLabelName implements LabelName {

		private final String name;

		public MyLabelName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void getShowData(Strings strings) {
			strings.add(toString());
		}

		public String toString() {
			return Type.editName("label", name);
		}

	}

}
