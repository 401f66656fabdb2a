/*
 * Keeps a duplicate-free list of item-name and field-name pairs that reference a date or a period.
 * add skips a pair already present, and the two containKeyword forms check either the exact pair
 * or the item name alone, each by a linear scan.
 */
package seltebex.dictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 関連されている指定フィールドがあるか確認するための補助クラスです。
 * 
 * {@link TinyDictionaryItemDate}オブジェクトと{@link TinyDictionaryPeriod}オブジェクトで使用されています。
 * </pre>
 */
class TinyDictionaryMetaDataList {
	private List _itemFieldList = new ArrayList();

	TinyDictionaryMetaDataList() {
	}
	
	int size() {
		return _itemFieldList.size();
	}

	void add(final String itemName, final String fieldName) {
		if(containKeyword(itemName, fieldName)) {
			return;
		}
		_itemFieldList.add(
			new Meta(itemName, fieldName)
		);
	}
	Meta get(final int index) {
		return (Meta)_itemFieldList.get(index);
	}
	
	boolean containKeyword(final String itemName, final String fieldName) {
		for(int i = 0; i < _itemFieldList.size(); i++) {
			Meta metadata = (Meta)_itemFieldList.get(i);
			// The nested checks mean the field name is compared only after the item name has
			// matched, and both must match.
			if(metadata.getItemName().equals(itemName))
				if(metadata.getFieldName().equals(fieldName))
					return true;
		}
		return false;
	}
	boolean containKeyword(final String keyword) {
		for(int i = 0; i < _itemFieldList.size(); i++) {
			Meta metadata = (Meta)_itemFieldList.get(i);
			// Matches any pair with this item name whatever its field; a stored pair (Table, Col)
			// matches the keyword Table but not Col.
			if(metadata.getItemName().equals(keyword))
				return true;
		}
		return false;
	}
	
	/**
	 * Plain pair holder with no setters; its fields are package-visible.
	 */
	static class Meta {
		String _itemName;
		String _fieldName;

		Meta(final String itemName, final String fieldName) {
			this._itemName = itemName;
			this._fieldName = fieldName;
		}
		
		String getItemName() {
			return this._itemName;
		}
		
		String getFieldName() {
			return this._fieldName;
		}
	}

}
