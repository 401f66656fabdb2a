/*
 * Stores parent-child links between item names without duplicates and answers which names are
 * direct parents of a child or direct children of a parent. add rejects nulls and skips a pair
 * already present, so each stored link is unique. The two name queries scan every link and collect
 * names into a TreeSet, which drops repeats and returns names in natural String order. Only direct
 * links are reported; no query walks further up or down.
 */
package seltebex.dictionary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * <pre>
 * {@link TinyDictionaryItemTree} のリストを管理するためのオブジェクトです。
 * 
 * 指定位置(get)、リストの数(size)、指定親アイテム名以下のアイテムを取得する機能があります。
 * </pre>
 */
class TinyDictionaryItemTreeList {
	private List _list = new ArrayList();

	TinyDictionaryItemTreeList() {
	}

	public TinyDictionaryItemTree get(final int index) {
		return (TinyDictionaryItemTree)_list.get(index);
	}

	public int size() {
		return _list.size();
	}

	/**
	 * 指定アイテムの親子関係が既に存在するか確認します。
	 * 
	 * @param parentItemName 親アイテム名を指定します。
	 * @param childItemName 子アイテム名を指定します。
	 * @return 指定した親アイテムの直接の親子関係に既にある場合はtrueを返します。存在しない場合はfalseを返します。
	 */
	public boolean has(final String parentItemName, final String childItemName) {
		for(int i = 0; i < _list.size(); i++) {
			// Only the exact parent and child pair counts; the same child under another parent is
			// a separate link.
			TinyDictionaryItemTree tree = this.get(i);
			if(tree.getParentItemName().equals(parentItemName) 
					&& tree.getChildItemName().equals(childItemName)) {
				return true;
			}
		}
		return false;
	}

	void add(final String parentItemName, final String childItemName) {
		// Nulls are refused so that has, the name queries and compareTo can always dereference the
		// stored names.
		if(parentItemName == null)
			throw new NullPointerException();
		if(childItemName == null)
			throw new NullPointerException();

		//同じ親子関係が既にセットされていた場合は追加しない。
		if(has(parentItemName, childItemName)) {
			return;
		}
		
		_list.add(
			new TinyDictionaryItemTree(parentItemName, childItemName)
		);
	}
	
	/**
	 * 親子関係にあるすべての子の親名を取得します。
	 * 
	 * @param childItemName 親を取得したい子アイテム名を指定します。
	 * @return 子アイテムに対する親アイテム名リストを返します。
	 */
	Set getAllParentItemName(final String childItemName) {
		// Links P1-C and P2-C give {P1, P2} for C; an unknown child gives an empty set, not null.
		Set set = new TreeSet();
		for(int i = 0; i < _list.size(); i++) {
			TinyDictionaryItemTree tree = this.get(i);
			if(tree.getChildItemName().equals(childItemName)) {
				set.add(tree.getParentItemName());
			}
		}
		return set;
	}
	
	/**
	 * 親子関係にあるすべての子のアイテム名を取得します。
	 * 
	 * @param parentItemName 親アイテム名を指定します。
	 * @return 親アイテム下の子アイテム名リストを返します。
	 */
	Set getAllChildItemName(final String parentItemName) {
		// Mirrors getAllParentItemName with the roles swapped, collecting the children of the
		// given parent.
		Set set = new TreeSet();
		for(int i = 0; i < _list.size(); i++) {
			TinyDictionaryItemTree tree = this.get(i);
			if(tree.getParentItemName().equals(parentItemName)) {
				set.add(tree.getChildItemName());
			}
		}
		return set;
	}
	
	void sort() {
		// Sorts in place by parent and then child, which changes the indices that get returns.
		Collections.sort(_list);
	}
}
