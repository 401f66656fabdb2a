/*
 * Maps item names to note text and keeps at most one note per name, provided notes are added only
 * through set. set, has and getNote all find an entry by a linear scan that compares names with
 * equals. A missing name gives -1 from getIndex, false from has and an empty string from getNote,
 * so getNote alone cannot tell an absent note from an empty one.
 */
package seltebex.dictionary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 * TinyDictionaryItemNote のリストを管理するための補助クラスです。
 * 
 * TinyDictionaryItemNote をリストに追加する場合、まず、setメソッドでは同名のものがある場合はTinyDictionaryItemNoteをリストに追加しません。
 * しかし、既存のnote(注釈)をセットします。
 * </pre>
 */
class TinyDictionaryItemNoteList {
	private List _list = new ArrayList();
	
	TinyDictionaryItemNoteList() {
	}
	
	TinyDictionaryItemNote get(final int index) {
		return (TinyDictionaryItemNote)_list.get(index);
	}

	/**
	 * リスト数を取得します。
	 */
	int size() {
		return _list.size();
	}
	
	/**
	 * 指定TinyDictionaryItemNoteを追加します。
	 * 
	 * <pre>
	 * なお、追加する前にItemNameが同じものがある場合には追加されません。
	 * </pre>
	 */
	void set(final String itemName, final String note) {
		// Replacing instead of appending keeps names unique; set(A, x) followed by set(A, y)
		// leaves one entry whose note is y.
		int index = getIndex(itemName);
		if(index == -1)
			_list.add(
				new TinyDictionaryItemNote(itemName, note)
			);
		else {
			TinyDictionaryItemNote iNote = get(index);
			iNote.setNote(note);
		}
	}

	/**
	 * 指定アイテム注釈のインデックスを取得します。
	 * 
	 * <pre>
	 * 重複データはありえないため１つのみ取得してください。
	 * </pre>
	 * @param itemName 取得したい注釈のアイテム名を渡します。
	 * @return 存在しない場合は-1を返します。
	 */
	int getIndex(final String itemName) {
		for(int i = 0; i < _list.size(); i++) {
			TinyDictionaryItemNote note = this.get(i);
			if(note.getItemName().equals(itemName)) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * 指定したアイテム名の注釈を持っているか確認します。
	 * 
	 * @param itemName アイテム名を指定します。
	 * @return 指定アイテム名が存在する場合はtrueを返します。存在しない場合は、falseが返ります。
	 */
	boolean has(final String itemName) {
		if(-1 != getIndex(itemName)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 指定したアイテム名の注釈を取得します。
	 * 
	 * <pre>
	 * アイテム名に使用されていない場合は空文字列を返します。
	 * </pre>
	 * @param itemName アイテム名を指定します。
	 * @return 指定アイテムに対する注釈を返します。
	 */
	String getNote(final String itemName) {
		// Repeats the getIndex scan inline and returns the note of the first entry whose name
		// matches.
		for(int i = 0; i < _list.size(); i++) {
			TinyDictionaryItemNote note = this.get(i);
			if(note.getItemName().equals(itemName)) {
				return note.getNote();
			}
		}
		return "";
	}
	
	void sort() {
		Collections.sort(_list);
	}
}
