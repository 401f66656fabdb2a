/*
 * Keeps an insertion-ordered collection of named date points keyed by caption. set either appends
 * a new entry or replaces the date of the entry with that caption, so captions stay unique as long
 * as entries arrive only through set. Lookups by caption are linear scans through getIndex, and
 * containKeyword builds a new list that shares the same entry objects. sort reorders in place by
 * each entry's date-then-caption ordering.
 */
package seltebex.dictionary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seltebex.date.TinyDate;

public class TinyDictionaryItemDateList {
	private List _list = new ArrayList();

	public TinyDictionaryItemDateList() {
	}

	/**
	 * 指定位置のにあるTinyDictionaryItemDateデータを返します。
	 * 
	 * @param index 指定位置を渡します
	 * @return TinyDictionaryItemDateデータを返します
	 */
	public TinyDictionaryItemDate get(final int index) {
		return (TinyDictionaryItemDate)_list.get(index);
	}

	/**
	 * 日付名を指定してTinyDictionaryItemDateデータを取得します。
	 * 
	 * @param caption 日付名を渡します
	 * @return 一致した日付データを返します。存在しない場合はnullを返します
	 */
	TinyDictionaryItemDate get(final String caption) {
		// Returns null rather than throwing when the caption is absent.
		int index = getIndex(caption);
		if(index == -1)
			return null;

		return get(index);
	}

	int getIndex(final String caption) {
		for(int i = 0; i < _list.size(); i++) {
			TinyDictionaryItemDate date = this.get(i);
			// equals is called on the stored caption, which the constructor guarantees is
			// non-null, so a null argument just matches nothing.
			if(date.getCaption().equals(caption)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * リスト数を取得します
	 */
	public int size() {
		return _list.size();
	}

	/**
	 * 日付を設定します。
	 * 
	 * @param caption 日付名を渡します
	 * @param date 日付を渡します
	 */
	void set(final String caption, final TinyDate date) {
		TinyDictionaryItemDate iDate = get(caption);
		if(iDate == null) {
			// A new entry starts with empty metadata and goes to the end of the list.
			iDate = new TinyDictionaryItemDate(caption, date);
			_list.add(iDate);
		} else {
			// Only the date is swapped, so the existing entry keeps its metadata and its position.
			iDate.setDate(date);
		}
	}

	/**
	 * 指定テーブルフィルターなどに値が利用されているリストを返します。
	 * 
	 * @param itemName 関連付けられるアイテム名を渡します
	 * @param fieldName 関連付けられる項目名を渡します
	 * @return 一致した日付リストを返します
	 */
	TinyDictionaryItemDateList containKeyword(final String itemName, final String fieldName) {
		TinyDictionaryItemDateList newList = new TinyDictionaryItemDateList();
		for(int i = 0; i < _list.size(); i++) {
			TinyDictionaryItemDate date = this.get(i);
			if(date.containKeyword(itemName, fieldName)) {
				// The same objects are added, so changes made through the filtered list show up in
				// this one too.
				newList._list.add(date);
			}
		}
		return newList;
	}
	
	void sort() {
		Collections.sort(_list);
	}
}
