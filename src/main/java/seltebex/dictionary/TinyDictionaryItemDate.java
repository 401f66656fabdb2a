/*
 * Holds a named date point that can be attached to a dictionary item and placed in chronological
 * order. Caption and date must be non-null when it is built, and the date can later be replaced
 * through setDate, which is how the owning list overwrites an existing entry. A private metadata
 * list records the item-name and field-name pairs that reference this date, and the keyword checks
 * delegate to it. Ordering compares dates first and falls back to the caption.
 */
package seltebex.dictionary;

import java.math.BigDecimal;

import seltebex.date.TinyDate;
import seltebex.dictionary.chronological.TinyChronologicalItem;

/**
 * <pre>
 * {@link TinyDictionaryItem}に関連付けられる日付と名前のセットデータです。
 * 
 * アイテムに関連付けを行う以外に使用して特にこのオブジェクト固有の機能はありません。
 * </pre>
 */
public class TinyDictionaryItemDate implements TinyChronologicalItem {
	private String _caption;
	private TinyDate _date;
	/**
	 * Created eagerly and starts empty, so the metadata methods never meet a null list.
	 */
	private TinyDictionaryMetaDataList _metaDataList = new TinyDictionaryMetaDataList();

	TinyDictionaryItemDate(final String caption, final TinyDate date) {
		// Both arguments are checked because getDateCaption, getValue and compareTo dereference
		// these fields without further checks.
		if(caption == null)
			throw new NullPointerException("owner is null");
		if(date == null)
			throw new NullPointerException("date is null");

		this._caption = caption;
		this._date = date;
	}

	/**
	 * 数値と名前を格納したデータを返します。
	 * 
	 * @return データを返します
	 */
	public TinyDate getDate() {
		return _date;
	}

	/**
	 * 日付をフォーマット指定に準じた文字列表現で返します。
	 * 
	 * @return 文字列表現のフォーマットを返します。
	 */
	public String getDateCaption() {
		return _date.getCaption();
	}
	
	/**
	 * TinyDate オブジェクトの数値表現を返します。
	 * 
	 * @return BigDecimal オブジェクトを返します。
	 */
	public BigDecimal getValue() {
		return _date.getValue();
	}
	
	public void setDate(final TinyDate date) {
		_date = date;
	}

	/**
	 * アイテム名を返します。
	 * 
	 * @return アイテム名を返します。
	 */
	public String getCaption() {
		return _caption;
	}
	
	/**
	 * 日付とアイテム名を:でつないだ文字列を返します。
	 * 
	 * @return 文字列が返ります。
	 */
	public String getFullCaption() {
		// For a date whose caption is X and an item caption Y, the result is X:Y.
		return new StringBuffer().append(getDateCaption()).append(":").append(getCaption()).toString();
	}
	
	void addMetaData(final String itemName, final String fieldName) {
		_metaDataList.add(itemName, fieldName);
	}
	
	int metaDataSize() {
		return _metaDataList.size();
	}
	TinyDictionaryMetaDataList.Meta getMetaData(final int index) {
		return _metaDataList.get(index);
	}

	/**
	 * True only when one stored pair matches both names; the single-argument form matches on the
	 * item name alone.
	 */
	boolean containKeyword(final String itemName, final String fieldName) {
		return _metaDataList.containKeyword(itemName, fieldName);
	}
	boolean containKeyword(final String keyword) {
		return _metaDataList.containKeyword(keyword);
	}

	/**
	 * 日付の比較を行います。
	 * 
	 * <pre>
	 * まず日付の比較を行います。日付が同じ場合はcaption（アイテム名）で比較を行います。
	 * </pre>
	 */
	public int compareTo(Object obj) {
		// The cast means comparing against any other type throws ClassCastException; this is the
		// ordering that the date list's sort relies on.
		int c1 = getDate().compareTo(
				((TinyDictionaryItemDate)obj).getDate()
		);
		if(c1 != 0) {
			return c1;
		} else {
			return _caption.compareTo(
						((TinyDictionaryItemDate)obj)._caption
			);
		}
	}
}
