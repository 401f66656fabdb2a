/*
 * Represents a named time span bounded by two dates, for chronological listing. The numeric bounds
 * come from the from and to dates' getValue, and getDate returns the start date, so the span is
 * placed in time by where it begins. A metadata list records which item-name and field-name pairs
 * reference the span. Ordering compares the start value, then the end value, then the caption.
 */
package seltebex.dictionary;

import java.math.BigDecimal;

import seltebex.date.TinyDate;
import seltebex.dictionary.chronological.TinyChronologicalPeriod;

/**
 * <pre>
 * {@link TinyDictionaryItem}に属する、時間範囲を表すアイテムです。　
 * 
 * 時間範囲とは、数値の範囲指定と一緒です。
 * fromの数値とtoの数値の範囲時間を表します。
 * </pre>
 */
class TinyDictionaryPeriod implements TinyChronologicalPeriod {
	/**
	 * These fields are package-visible and not checked for null, while getCaption, the bound
	 * getters and compareTo all dereference them.
	 */
	String _caption;
	TinyDate _from;
	TinyDate _to;
	private TinyDictionaryMetaDataList _metaDataList = new TinyDictionaryMetaDataList();

	/**
	 * from and to are stored as given; nothing here compares them with each other.
	 */
	public TinyDictionaryPeriod(final String caption, final TinyDate from, final TinyDate to) {
		_caption = caption;
		_from = from;
		_to = to;
	}
	
	public String getFromDateCaption() {
		return _from.getCaption();
	}
	
	public String getToDateCaption() {
		return _to.getCaption();
	}
	
	public String getCaption() {
		return _caption;
	}

	public TinyDate getFromDate() {
		return _from;
	}
	
	public void setFromDate(final TinyDate date) {
		_from = date;
	}

	public TinyDate getToDate() {
		return _to;
	}
	
	public void setToDate(final TinyDate date) {
		_to = date;
	}
	
	/**
	 * この時刻範囲のfrom(開始時刻）を返します。
	 * 
	 * @return fromを返します。
	 */
	public BigDecimal getFrom() {
		return _from.getValue();
	}
	
	/**
	 * この時刻範囲のto(終了時刻）を返します。
	 * 
	 * @return toを返します。
	 */
	public BigDecimal getTo() {
		return _to.getValue();
	}

	/**
	 * getFromDate()と同じ値が返ります。
	 */
	public TinyDate getDate() {
		return _from;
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
	
	boolean containKeyword(final String itemName, final String fieldName) {
		return _metaDataList.containKeyword(itemName, fieldName);
	}
	boolean containKeyword(final String keyword) {
		return _metaDataList.containKeyword(keyword);
	}
	
	/**
	 * このPeriod同士の比較を行います。
	 * 
	 * <pre>
	 * 最初にfrom同士の比較を行います。値が同じ場合、to同士の比較を行います。
	 * to同士の値も一緒である場合、Captionの比較を行い大小比較を行います。
	 * </pre>
	 */
	public int compareTo(Object obj) {
		// BigDecimal.compareTo treats values such as 1.0 and 1.00 as equal, so they fall through
		// to the next key.
		int c1 = getFrom().compareTo(
				((TinyDictionaryPeriod)obj).getFrom()
		);
		if(c1 != 0) {
			return c1;
		} else {
			int c2 = getTo().compareTo(
					((TinyDictionaryPeriod)obj).getTo()
			);
			if(c2 != 0) {
				return c2;
			} else {
				// Two spans that both run from 1 to 5 are ordered by caption alone, so Alpha comes
				// before Beta.
				return _caption.compareTo(
							((TinyDictionaryPeriod)obj)._caption
				);
			}
		}
	}
}
