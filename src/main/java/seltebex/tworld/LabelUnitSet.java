/*
 * Keeps the label units of one owner, with at most one unit per label name. add builds a new
 * LabelUnit from the name and value, so nothing passed in is shared. get by name throws when the
 * name is absent, so callers check has first, as Type.addOrSetLabelUnit does. getAll returns a new
 * UnitList copy that callers may extend.
 */
package seltebex.tworld;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;

/**
 * setクラス
 */
public class LabelUnitSet {

	List list = new ArrayList();

	/**
	 * 追加されているかをチェックして、indexを返す
	 */
	public int getIndex(LabelName label) {
		for (int i = 0; i < list.size(); i++) {
			// Names are compared by reference, so two names created separately with the same text
			// would not match.
			if (((LabelUnit) list.get(i)).getLabel() == label) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 追加をされてるかチェック
	 */
	public boolean has(LabelName label) {
		if (getIndex(label) != -1) {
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
	 * Labelを指定して、LabelUnitを取得する
	 * 存在しない場合は例外を発生させる
	 */
	public LabelUnit get(LabelName label) {
		int index = getIndex(label);
		// -1 from getIndex means absent; an IllegalArgumentException naming the label is thrown
		// rather than null returned.
		if (index == -1) {
			throw new IllegalArgumentException(
					label.getName() + " is not exist.");
		}
		return (LabelUnit) list.get(index);
	}

	/**
	 * indexからLabelUnitを取得する
	 */
	public LabelUnit get(int index) {
		return (LabelUnit) list.get(index);
	}

	/**
	 * 追加する
	 * すでに存在している場合は例外を発生させる
	 */
	public LabelUnit add(LabelName label, String value) {
		// A second unit for the same label is refused with IllegalArgumentException; existing
		// values are changed through setValue instead.
		if (has(label)) {
			throw new IllegalArgumentException(
					label.getName() + " is exist already.");
		}
		LabelUnit labelParameter =
				new LabelUnit(label, value);
		list.add(labelParameter);
		return labelParameter;
	}

	public UnitList getAll() {
		// Each call builds a separate list, which is why Type.getAllLabelParameterWithParent may
		// call addAll on a parent's result.
		MyLabelUnitList lpList = new MyLabelUnitList();
		for (int i = 0; i < list.size(); i++) {
			lpList.add(get(i));
		}
		return lpList;
	}

	public void getShowData(String owner, Strings strings) {
		for (int i = 0; i < list.size(); i++) {
			LabelUnit lParameter = (LabelUnit) list.get(i);
			lParameter.getShowData(owner, strings);
		}
	}

	private static class MyLabelUnitList implements UnitList {

		List list = new ArrayList();

		public MyLabelUnitList() {

		}

		public void add(LabelUnit label) {
			list.add(label);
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
