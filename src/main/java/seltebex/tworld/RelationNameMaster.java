/*
 * Singleton registry for relation names, which passes each call on to a UnitNameMasterCore. Unlike
 * labels and levels, RelationName has a public constructor, so add is the path that also registers
 * the new name. A RelationName made with new elsewhere is not known here.
 */
package seltebex.tworld;

import seltebex.Strings;

/**
 * ラベル名は一度作るのを忘れてしまうと、
 * 一意性は崩れてしまう可能性がある。
 * 間違いがないように、ラベル名はすべてこのクラスでNameを作る。
 *
 */
public class RelationNameMaster {

	/**
	 * Created once at class load; the private constructor prevents further instances.
	 */
	private static RelationNameMaster master = new RelationNameMaster();

	public static RelationNameMaster get() {
		return master;
	}

	UnitNameMasterCore unitMaster = new UnitNameMasterCore();

	private RelationNameMaster() {
	}

	public RelationName get(String name) {
		return (RelationName) unitMaster.get(name);
	}

	public RelationName get(int index) {
		return (RelationName) unitMaster.get(index);
	}

	public int getIndex(String name) {
		return unitMaster.getIndex(name);
	}

	public boolean has(String name) {
		return unitMaster.has(name);
	}

	public RelationName add(String name) {
		RelationName lbName = new RelationName(name);
		unitMaster.add(lbName);
		return lbName;
	}

	public void clear() {
		unitMaster.clear();
	}

	public void getShowData(Strings strings) {
		// "Relation" is the owner text shown with each registered name.
		unitMaster.getShowData("Relation", strings);
	}

}
