/*
 * Keeps an ordered collection of Flag objects in which each object appears at most once. Entries
 * are compared by reference, not by name. add relies on has, which relies on the linear scan in
 * getIndex, to refuse a repeat. getAll hands out a separate copy, and getShowData asks each flag,
 * in insertion order, to write its own lines.
 */
package seltebex.tworld;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;

/**
 * setクラス
 */
public class FlagSet {

	List list = new ArrayList();

	/**
	 * 大きさを返す
	 */
	public int size() {
		return list.size();
	}

	/**
	 * indexからFlagを取得する
	 */
	public Flag get(int index) {
		return (Flag) list.get(index);
	}

	/**
	 * 追加されているかをチェックして、indexを返す
	 */
	public int getIndex(Flag flag) {
		for (int i = 0; i < list.size(); i++) {
			// This is an identity test, so two different Flag objects with the same name count as
			// two entries.
			if (list.get(i) == flag) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 追加をされてるかチェック
	 */
	public boolean has(Flag flag) {
		if (getIndex(flag) != -1) {
			return true;
		}
		return false;
	}

	/**
	 * 追加する
	 * すでに存在している場合は例外を発生させる
	 */
	public void add(Flag flag) {
		if (has(flag)) {
			// Throws instead of ignoring the repeat; Type.addFlag checks hasFlag first so that
			// inherited flags do not trigger this.
			throw new IllegalArgumentException(flag.getName() + " is exist already.");
		}
		list.add(flag);
	}

	/**
	 * クリア
	 */
	public void clear() {
		list.clear();
	}

	public FlagList getAll() {
		// A fresh list is built on every call, so Type.getAllFlagWithParent can append to the
		// result without changing this set.
		MyFlagList lpList = new MyFlagList();
		for (int i = 0; i < list.size(); i++) {
			lpList.add(get(i));
		}
		return lpList;
	}

	public void getShowData(String owner, Strings strings) {
		for (int i = 0; i < list.size(); i++) {
			Flag flag = (Flag) list.get(i);
			flag.getShowData(owner, strings);
		}
	}

	private static class MyFlagList implements FlagList {

		List list = new ArrayList();

		public MyFlagList() {

		}

		public void add(Flag flag) {
			list.add(flag);
		}

		public void addAll(FlagList another) {
			for (int i = 0; i < another.size(); i++) {
				list.add(another.get(i));

			}
		}

		public int size() {
			return list.size();
		}

		public Flag get(int index) {
			return (Flag) list.get(index);
		}

	}

}
