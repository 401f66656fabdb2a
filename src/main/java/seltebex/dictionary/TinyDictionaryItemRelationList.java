/*
 * Collects item relations while refusing exact duplicates, and answers which relations start or
 * end at a given item. add checks for nulls, then runs the private has scan over all four fields
 * before appending, so each stored relation is unique as a whole. The two lookup methods copy
 * matching references into a fresh list that shares relation objects with this one. Lookups are
 * linear scans, and sort reorders in place by the four-field ordering.
 */
package seltebex.dictionary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 * TinyDictionaryItemRelation のリストを管理するためのオブジェクトです。
 * 
 * インデックス順で取得するget(int)、リスト数を取得するsize()、
 * 親アイテム方向に検索するgetAllRelationItemIsLeftと
 * 子アイテム方向に検索するgetAllRelationItemIsRightメソッドが提供されています。
 * 
 * なお、フィールド値から取得するメソッドはありません。
 * また、自動で重複除外が行われるSetではないため重複チェックはadd時に行われます。
 * </pre>
 */
public class TinyDictionaryItemRelationList {
	private List _list = new ArrayList();

	public TinyDictionaryItemRelationList() {
	}

	/**
	 * インデックス指定でTinyDictionaryItemRelationを取得します。
	 * 
	 * <pre>
	 * 指定位置にあるTinyDictionaryItemRelationが取得されます。
	 * </pre>
	 * @param index 位置を渡します。
	 * @return 指定位置にある関連付けを返します。
	 */
	public TinyDictionaryItemRelation get(final int index) {
		return (TinyDictionaryItemRelation)_list.get(index);
	}

	/**
	 * 現在のリスト数を返します。
	 * 
	 * @return リスト数を返します。
	 */
	public int size() {
		return _list.size();
	}
	
	/**
	 * All four fields must match; a relation that differs only in type, such as X..Y versus X..Z,
	 * counts as new.
	 */
	private boolean has(final String leftItemName, final String leftType, final String rightType, final String rightItemName) {
		for(int i = 0; i < _list.size(); i++) {
			TinyDictionaryItemRelation ir = this.get(i);
			if(ir.getLeftItemName().equals(leftItemName)
					&& ir.getLeftType().equals(leftType)
					&& ir.getRightType().equals(rightType)
					&& ir.getRightItemName().equals(rightItemName)
			) {
				return true;
			}
		}
		return false;
	}
	
	void add(final String leftItemName, final String leftType, final String rightType, final String rightItemName) {
		// Rejecting nulls keeps every stored field non-null, which compareTo and the equals calls
		// on stored values in the lookups rely on.
		if(leftItemName == null)
			throw new NullPointerException();
		if(leftType == null)
			throw new NullPointerException();
		if(rightType == null)
			throw new NullPointerException();
		if(rightItemName == null)
			throw new NullPointerException();

		// A duplicate is ignored without any signal to the caller.
		if(has(leftItemName, leftType, rightType, rightItemName)) {
			return;
		}
		
		_list.add(
			new TinyDictionaryItemRelation(leftItemName, leftType, rightType, rightItemName)
		);
	}
	
	/**
	 * 指定アイテムの親関連リストを取得します。
	 * 
	 * @param itemName アイテム名を指定します。
	 * @return 指定アイテムの親関連リストを返します。
	 */
	TinyDictionaryItemRelationList getAllRelationItemIsLeft(final String itemName) {
		TinyDictionaryItemRelationList newList = new TinyDictionaryItemRelationList();
		for(int i = 0; i < _list.size(); i++) {
			TinyDictionaryItemRelation ir = this.get(i);
			// Matches on the left item only, so the result holds every relation starting at this
			// item, whatever its types.
			if(ir.getLeftItemName().equals(itemName)) {
				newList._list.add(ir);
			}
		}
		return newList;
	}
	
	/**
	 * 指定アイテムの子親関連リストを取得します。
	 * 
	 * @param itemName アイテム名を指定します。
	 * @return 指定アイテムの子親関連リストを返します。
	 */
	TinyDictionaryItemRelationList getAllRelationItemIsRight(final String itemName) {
		TinyDictionaryItemRelationList newList = new TinyDictionaryItemRelationList();
		for(int i = 0; i < _list.size(); i++) {
			TinyDictionaryItemRelation ir = this.get(i);
			// Same scan keyed on the right item; an item named on both sides of one relation
			// appears in both results.
			if(ir.getRightItemName().equals(itemName)) {
				newList._list.add(ir);
			}
		}
		return newList;
	}
	
	void sort() {
		Collections.sort(_list);
	}
}
