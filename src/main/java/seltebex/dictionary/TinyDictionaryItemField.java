/*
 * Stores one classification value for a dictionary item, identified by an item name and a field
 * name. The fields are mutable so that the owning list can update the value in place. Ordering
 * compares item name, then field name, then value.
 */
package seltebex.dictionary;

/**
 * <pre>
 * {@link TinyDictionaryItem}に関連付けられる分類項目指定データです。
 * 
 * {@link TinyDictionaryItem}に分類項目を関連付ける時に使用します。
 * </pre>
 */
class TinyDictionaryItemField implements Comparable {
	private String _itemName;
	private String _fieldName;
	private String _value;

	TinyDictionaryItemField(final String itemName,
								final String fieldName,
								final String value) {
		_itemName = itemName;
		_fieldName = fieldName;
		_value = value;
	}
	
	void setItemName(final String itemName) {
		_itemName = itemName;
	}
	String getItemName() {
		return _itemName;
	}

	void setFieldName(final String fieldName) {
		_fieldName = fieldName;
	}
	String getFieldName() {
		return _fieldName;
	}
	
	void setValue(final String value) {
		_value = value;
	}
	String getValue() {
		return _value;
	}

	/**
	 * 分類項目の比較を行います。
	 * 
	 * <pre>
	 * 最初に、itemNameのフィールド値で比較を行います。
	 * 同じ場合、fieldNameの値で比較を行います。
	 * それも同じ場合、valueで比較を行います。
	 * </pre>
	 */
	public int compareTo(Object obj) {
		// Each level uses String.compareTo, so a null in any field that gets compared throws
		// NullPointerException; the constructor itself accepts nulls.
		int c1 = _itemName.compareTo(
				((TinyDictionaryItemField)obj)._itemName
		);
		if(c1 != 0) {
			return c1;
		} else {
			int c2 = _fieldName.compareTo(
							((TinyDictionaryItemField)obj)._fieldName
				);
			if(c2 != 0) {
				return c2;
			} else {
				return _value.compareTo(
							((TinyDictionaryItemField)obj)._value
				);
			}
		}
	}
}
