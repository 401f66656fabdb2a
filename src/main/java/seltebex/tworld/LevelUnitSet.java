/*
 * Keeps the level units of one owner, at most one per level name, matched by reference. add copies
 * the name and value into a new LevelUnit and refuses a name already present. get by name throws
 * when the name is absent, and getAll returns a new list that the caller may append to.
 */
package seltebex.tworld;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;

/**
 * setクラス
 */
public class LevelUnitSet {

	List list = new ArrayList();

	/**
	 * 追加されているかをチェックして、indexを返す
	 */
	public int getIndex(LevelName level) {
		for (int i = 0; i < list.size(); i++) {
			// Reference comparison on LevelName; a name only matches the very object stored in the
			// unit.
			if (((LevelUnit) list.get(i)).getLevel() == level) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 追加をされてるかチェック
	 */
	public boolean has(LevelName level) {
		if (getIndex(level) != -1) {
			return true;
		}
		return false;
	}

	/**
	 * 大きさを返す
	 */
	public int size() {
		return list.size();
	}

	/**
	 * Levelを指定して、LevelUnitを取得する
	 * 存在しない場合は例外を発生させる
	 */
	public LevelUnit get(LevelName level) {
		int index = getIndex(level);
		// Absent names raise IllegalArgumentException, so callers test has first, as
		// Type.addOrSetLevelUnit does.
		if (index == -1) {
			throw new IllegalArgumentException(
					level.getName() + " is not exist.");
		}
		return (LevelUnit) list.get(index);
	}

	/**
	 * indexからLevelUnitを取得する
	 */
	public LevelUnit get(int index) {
		return (LevelUnit) list.get(index);
	}

	/**
	 * 追加する
	 * すでに存在している場合は例外を発生させる
	 */
	public LevelUnit add(LevelName level, int value) {
		// Duplicate level names are rejected; to change a value, use get and then setValue on the
		// existing unit.
		if (has(level)) {
			throw new IllegalArgumentException(
					level.getName() + " is exist already.");
		}
		LevelUnit levelParameter =
				new LevelUnit(level, value);
		list.add(levelParameter);
		return levelParameter;
	}

	public UnitList getAll() {
		// Each call copies into a fresh list, so Type can append child units without touching this
		// set.
		MyLevelParameterList lpList = new MyLevelParameterList();
		for (int i = 0; i < list.size(); i++) {
			lpList.add(get(i));
		}
		return lpList;
	}

	public void getShowData(String owner, Strings strings) {
		for (int i = 0; i < list.size(); i++) {
			LevelUnit lParameter = (LevelUnit) list.get(i);
			lParameter.getShowData(owner, strings);
		}
	}

	private static class MyLevelParameterList implements UnitList {

		List list = new ArrayList();

		public MyLevelParameterList() {

		}

		public void add(LevelUnit level) {
			list.add(level);
		}

		public void addAll(UnitList another) {
			for (int i = 0; i < another.size(); i++) {
				list.add(another.get(i));

			}
		}

		public int size() {
			return list.size();
		}

		public Unit get(int index) {
			return (Unit) list.get(index);
		}

	}

}
