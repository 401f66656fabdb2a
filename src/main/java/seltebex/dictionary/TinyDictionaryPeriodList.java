package seltebex.dictionary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seltebex.date.TinyDate;

/**
 * <pre>
 * TinyDictionaryPeriod をリストに集約/管理するためのオブジェクトです。
 * 
 * リストから直接追加メソッドはないのでセッターを利用して追加してください。同じ期間がある場合、自動的に上書きされます。
 * </pre>
 */
class TinyDictionaryPeriodList {
	private List _list = new ArrayList();

	public TinyDictionaryPeriodList() {
	}

	/**
	 * 指定位置に存在するPeriodを取得します。
	 * 
	 * @param index 時刻範囲を取得したい位置を指定します。
	 * @return 指定位置のPeriodを返します。
	 */
	public TinyDictionaryPeriod get(final int index) {
		return (TinyDictionaryPeriod)_list.get(index);
	}
	
	TinyDictionaryPeriod get(final String caption) {
		int index = getIndex(caption);
		if(index == -1)
			return null;

		return get(index);
	}
	
	/**
	 * Returns the first position whose caption equals the argument, or -1.
	 */
	int getIndex(final String caption) {
		for(int i = 0; i < _list.size(); i++) {
			TinyDictionaryPeriod period = this.get(i);
			if(period.getCaption().equals(caption)) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * リストに保存されている時刻範囲の数を返します。
	 * 
	 * <pre>
	 * なお、リストから直接削除を行う機能はありません。
	 * </pre>
	 * @return リストの数を返します。
	 */
	public int size() {
		return _list.size();
	}
	
	/**
	 * The caption is the key. An existing period has both ends replaced in place and
	 * keeps its metadata and position. Otherwise a new period is appended.
	 */
	void set(final String caption, final TinyDate from, final TinyDate to) {
		TinyDictionaryPeriod period = get(caption);
		if(period != null) {
			period.setFromDate(from);
			period.setToDate(to);
			return;
		}

		_list.add(
			new TinyDictionaryPeriod(caption, from, to)
		);
	}
	
	/**
	 * 指定テーブルフィルターなどに値が利用されているリストを返します。
	 * 
	 * @param itemName 関連付けられるアイテム名を渡します
	 * @param fieldName 関連付けられる項目名を渡します
	 * @return 一致した期間リストを返します
	 */
	TinyDictionaryPeriodList containKeyword(final String itemName, final String fieldName) {
		// The result holds the same period objects as this list, so changes to them show in both
		// lists.
		TinyDictionaryPeriodList newList = new TinyDictionaryPeriodList();
		for(int i = 0; i < _list.size(); i++) {
			TinyDictionaryPeriod peroid = this.get(i);
			if(peroid.containKeyword(itemName, fieldName)) {
				newList._list.add(peroid);
			}
		}
		return newList;
	}
	
	void sort() {
		// Every element must be a TinyDictionaryPeriod, and its compareTo decides the order.
		Collections.sort(_list);
	}
}
