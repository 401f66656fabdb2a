/*
 * Holds a year as a BigDecimal, which is negative for years given with the BEFORE mark. The
 * caption is the number followed by CAPTION, save writes that caption, and load reads it back with
 * or without CAPTION.
 */
package seltebex.date;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TinyNormalYear implements TinyYear{
	public static final String BEFORE = "前";
	public static final String CAPTION = "年";
	
	
	/**
	 * Read once from the system clock when the class initialises, so it stays fixed for the life
	 * of the JVM.
	 */
	public static final TinyNormalYear THIS_YEAR = 
		new TinyNormalYear(
				Integer.parseInt(
						new SimpleDateFormat("yyyy").format(new Date())));

	private final BigDecimal _year;
							
	public TinyNormalYear(int year) {
		this(new BigDecimal(year));
	}
							
	public TinyNormalYear(BigDecimal year) {
		_year = year;
	}

	public BigDecimal getValue() {
		return _year;
	}
	
	public String getCaption() {
			return
			new StringBuffer()
			.append(_year)
			.append(CAPTION)
			.toString();		
	}
	
	/**
	 * BigDecimal.equals also compares scale, so values such as 2000 and 2000.0 count as different
	 * years.
	 */
	public boolean equals(Object obj) {
		if(obj == this) return true;
		if(obj instanceof TinyNormalYear) {
			return _year.equals(((TinyNormalYear)obj)._year);
				
		} else {
			return false;
		}
	}

	public int hashCode() {
		return 
			_year.hashCode();
	}
								
	public String toString() {
		return getCaption();
	}
	
	public String save() {
		return getCaption();
	}

	/**
	 * For example, "前200年" has BEFORE at 0 and CAPTION at 4, so "200" becomes -200. Saving that
	 * gives "-200年", which loads back to -200 through the branch without BEFORE. Text that does
	 * not parse is rethrown as a NumberFormatException whose message names the input.
	 */
	public static TinyNormalYear load(String year) {
		int beforeIndex = year.indexOf(BEFORE);
		int index = year.indexOf(CAPTION);
		try {
			if(index>=0) {
				if(beforeIndex >= 0)
					return new TinyNormalYear(
							new BigDecimal (new StringBuffer("-").append(year.substring(beforeIndex + 1, index)).toString()));
				else
					return new TinyNormalYear(new BigDecimal (year.substring(0, index)));
			} else {
				if(beforeIndex >= 0)
					return new TinyNormalYear(
							new BigDecimal (new StringBuffer("-").append(year.substring(beforeIndex + 1)).toString()));
				else
					return new TinyNormalYear(new BigDecimal (year));				
			}
		} catch (NumberFormatException e) {
			throw new NumberFormatException(
					new StringBuffer(year).append(" is not nunber").toString()
			);
		}
	}
}
