/*
 * One shared date built at class initialisation from the current year and today's day detail. save
 * writes only CAPTION, which TinyDate.load matches exactly and maps back to this same instance.
 */
package seltebex.date;

/**
 * 現在の日付を表す特殊日付。
 */
@SuppressWarnings("serial")
public class TinyNow extends TinyDate {
	
	static final String CAPTION = "現在";
	
	private static final TinyNow today = 
		new TinyNow(TinyNormalYear.THIS_YEAR, Tiny365Days.getToday());

	public static TinyNow get() {
		return today;
	}
	
	private TinyNow(TinyYear year, TinyYearDetail detail) {
		super(year,detail);
	}

	public String save() {
		return CAPTION;
	}

	public static TinyDate load(String value) {
		throw new UnsupportedOperationException("use PrimitivePoint.load(String)");
	}
}
