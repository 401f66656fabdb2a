/*
 * Records one direct parent-child link between two named items. The view method phrases the link
 * as a Japanese sentence with the child first, and ordering sorts by parent name and then by child
 * name.
 */
package seltebex.dictionary;

/**
 * <pre>
 * {@link TinyDictionaryItem}に所属する親子関係の項目に対するツリーを構成するためのオブジェクトです。
 * 
 * 親アイテムはparentItemName(親アイテム名)と親アイテム名－子アイテム名の２つの要素で管理されます。
 * アイテムの追加はTinyDictionaryItemTreeでは行わず、必ず親がadd(String parent, String child)関数でセットします。
 * </pre>
 */
class TinyDictionaryItemTree implements Comparable {
	private String _parentItemName;
	private String _childItemName;
	
	TinyDictionaryItemTree(final String parentItemName, final String childItemName) {
		_parentItemName = parentItemName;
		_childItemName = childItemName;
	}
	
	public String getParentItemName() {
		return _parentItemName;
	}
	public String getChildItemName() {
		return _childItemName;
	}
	
	/**
	 * For parent P and child C the result is Cは、Pです.
	 */
	public String getFromAViewData() {
		StringBuffer sb = new StringBuffer();
		sb.append(_childItemName);
		sb.append("は、");
		sb.append(_parentItemName);
		sb.append("です");
		return sb.toString();
	}
	
	/**
	 * 親アイテム名の比較を行います。
	 * 
	 * <pre>
	 * まず、親アイテム名同士の比較を行います。親アイテム名が同じ場合には、子アイテム名を比較します。
	 * </pre>
	 */
	public int compareTo(Object obj) {
		// Both names go through String.compareTo, which depends on the list's add having rejected
		// nulls.
		int c1 = _parentItemName.compareTo(
				((TinyDictionaryItemTree)obj)._parentItemName
		);
		if(c1 != 0) {
			return c1;
		} else {
			return _childItemName.compareTo(
						((TinyDictionaryItemTree)obj)._childItemName
			);
		}
	}
}
