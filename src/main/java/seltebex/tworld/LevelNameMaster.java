/*
 * Holds the single registry of level names, which are the names of numeric units. Every operation
 * goes through a UnitNameMasterCore. add is the only place a MyLevelName is created, so level
 * names from outside all come from here.
 */
package seltebex.tworld;

import seltebex.Strings;

/**
 * ラベル名は一度作るのを忘れてしまうと、
 * 一意性は崩れてしまう可能性がある。
 * 間違いがないように、ラベル名はすべてこのクラスでNameを作る。
 *
 */
public class LevelNameMaster {

	/**
	 * Eager singleton; the constructor is private, so no second registry can exist.
	 */
	private static LevelNameMaster master = new LevelNameMaster();

	public static LevelNameMaster get() {
		return master;
	}

	UnitNameMasterCore unitMaster = new UnitNameMasterCore();

	private LevelNameMaster() {
	}

	public LevelName get(String name) {
		return (LevelName) unitMaster.get(name);
	}

	public LevelName get(int index) {
		return (LevelName) unitMaster.get(index);
	}

	public int getIndex(String name) {
		return unitMaster.getIndex(name);
	}

	public boolean has(String name) {
		return unitMaster.has(name);
	}

	public LevelName add(String name) {
		// Only MyLevelName instances are registered, so the LevelName casts in get hold for every
		// entry added here.
		LevelName lbName = new MyLevelName(name);
		unitMaster.add(lbName);
		return lbName;
	}

	public void clear() {
		unitMaster.clear();
	}

	public void getShowData(Strings strings) {
		// Each registered level name is listed under the owner text "Level".
		unitMaster.getShowData("Level", strings);
	}

	private static class MyLevelName implements LevelName {

		private final String name;

		public MyLevelName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void getShowData(Strings strings) {
			strings.add(toString());
		}

		public String toString() {
			return Type.editName("level", name);
		}

	}

}
