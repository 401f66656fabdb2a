/*
 * Holds an annotation text for one named item; the note is mutable so the owning list can replace
 * it without adding a second entry.
 */
package seltebex.dictionary;

/**
 * <pre>
 * {@link TinyDictionaryItem}に属するアイテムについての注釈を表すオブジェクトです。
 * </pre>
 */
class TinyDictionaryItemNote implements Comparable {
	private String _itemName;
	private String _note;
	
	TinyDictionaryItemNote(final String itemName, final String note) {
		_itemName = itemName;
		_note = note;
	}
	
	void setItemName(final String itemName) {
		_itemName = itemName;
	}
	String getItemName() {
		return _itemName;
	}

	void setNote(final String note) {
		_note = note;
	}
	String getNote() {
		return _note;
	}
	
	/**
	 * アイテムの比較を行います。
	 * 
	 * <pre>
	 * アイテム名で比較を行います。
	 * </pre>
	 */
	public int compareTo(Object obj) {
		// Only the item name takes part, so two notes with the same name but different text
		// compare as equal.
		return _itemName.compareTo(
				((TinyDictionaryItemNote)obj)._itemName
		);
	}
}
