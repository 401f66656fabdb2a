/*
 * Represents a directed link between two named items, with a type label for each side.
 * getRelationType joins the two labels with RELATION_BRIDGE, and the two view methods build a
 * Japanese sentence from either side, using the left label for the A view and the right label for
 * the B view. Ordering compares left item, left type, right type and right item in turn.
 */
package seltebex.dictionary;

/**
 * <pre>
 * {@link TinyDictionaryItem}に属するアイテムの関連付けを表すオブジェクトです。
 * </pre>
 */
public class TinyDictionaryItemRelation implements Comparable {
	/**
	 * Separator used by getRelationType; for left type X and right type Y the result is X..Y.
	 */
	public final static String RELATION_BRIDGE = "..";
	private String _leftItemName;
	private String _leftType;
	private String _rightType;
	private String _rightItemName;
	
	/**
	 * No null checks here; the list's add method rejects nulls before it constructs one.
	 */
	TinyDictionaryItemRelation(final String leftItemName, final String leftType, final String rightType, final String rightItemName) {
		_leftItemName = leftItemName;
		_leftType = leftType;
		_rightType = rightType;
		_rightItemName = rightItemName;
	}

	void setLeftItemName(final String leftItemName) {
		_leftItemName = leftItemName;
	}
	public String getLeftItemName() {
		return _leftItemName;
	}
	
	void setLeftType(final String leftType) {
		_leftType = leftType;
	}
	public String getRelationType() {
		return new StringBuffer()
					.append(_leftType)
					.append(RELATION_BRIDGE)
					.append(_rightType)
					.toString();
	}
	public String getLeftType() {
		return _leftType;
	}
	
	void setRightType(final String rightType) {
		_rightType = rightType;
	}
	public String getRightType() {
		return _rightType;
	}

	void setRightItemName(final String rightItemName) {
		_rightItemName = rightItemName;
	}
	public String getRightItemName() {
		return _rightItemName;
	}
	
	/**
	 * For left item A, right item B and left type T, the result is Aは、BT.
	 */
	public String getFromAViewData() {
		StringBuffer sb = new StringBuffer();
		sb.append(_leftItemName);
		sb.append("は、");
		sb.append(_rightItemName);
		sb.append(_leftType);
		return sb.toString();
	}

	/**
	 * Mirror of the A view: right item first, then left item, then the right type, giving Bは、AU
	 * for right type U.
	 */
	public String getFromBViewData() {
		StringBuffer sb = new StringBuffer();
		sb.append(_rightItemName);
		sb.append("は、");
		sb.append(_leftItemName);
		sb.append(_rightType);
		return sb.toString();
	}

	/**
	 * アイテムの関連付けの比較を行います。
	 * 
	 * <pre>
	 * LeftItem(左アイテム名)、LeftType(左種別)、RightType(右種別)、RightItem(右アイテム名)の順に比較を行います。
	 * </pre>
	 */
	public int compareTo(Object obj) {
		// Each step uses String.compareTo, so every field must be non-null when relations are
		// sorted.
		int c1 = _leftItemName.compareTo(
				((TinyDictionaryItemRelation)obj)._leftItemName
		);
		if(c1 != 0) {
			return c1;
		} else {
			int c2 = _leftType.compareTo(
					((TinyDictionaryItemRelation)obj)._leftType
			);
			if(c2 != 0) {
				return c2;
			} else {
				int c3 = _rightType.compareTo(
						((TinyDictionaryItemRelation)obj)._rightType
				);
				if(c3 != 0) {
					return c3;
				} else {
					return _rightItemName.compareTo(
								((TinyDictionaryItemRelation)obj)._rightItemName
					);
				}
			}
		}
	}
}
