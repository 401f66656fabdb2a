/*
 * Collects classification values so that each item-name and field-name pair appears once,
 * overwriting the value when the pair already exists.
 */
package seltebex.dictionary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 * TinyDictionaryItemField のリストを管理するための補助クラスです。
 * 
 * TinyDictionaryItemFiled をリストに追加する場合、まず、setメソッドを実行し同じ値が存在する場合はチェックを行います。
 * 存在しない場合のみTinyDictionaryItemFiledをリストに追加します。
 * </pre>
 */
class TinyDictionaryItemFieldList {
	private List _list = new ArrayList();

	TinyDictionaryItemFieldList() {
	}

	TinyDictionaryItemField get(final int index) {
		return (TinyDictionaryItemField)_list.get(index);
	}

	/**
	 * リスト数を取得します。
	 */
	int size() {
		return _list.size();
	}

	/**
	 * 指定TinyDictionaryItemFieldを追加します。
	 * 
	 * <pre>
	 * また、追加する前にItemNameとFieldNameが同じものがあり場合、
	 * 追加は行わず既存のvalueをセットします。
	 * </pre>
	 */
	void set(final String itemName, final String fieldName, final String value) {
		for(int i = 0; i < size(); i++) {
			TinyDictionaryItemField currentF = this.get(i);
			// The arguments are the receivers here: a null itemName throws once the list is
			// non-empty, and a null fieldName throws only when an item name matches.
			if(itemName.equals(currentF.getItemName())) {
				if(fieldName.equals(currentF.getFieldName())) {
					currentF.setValue(value);
					return;
				}
			} 
		}
		// Reached only when no pair matched, so the new field goes to the end; call sort to order
		// it.
		_list.add(new TinyDictionaryItemField(itemName, fieldName, value));
	}
	
	void sort() {
		Collections.sort(_list);
	}
}
