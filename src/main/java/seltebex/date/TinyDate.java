/*
 * Represents a point in time as a year, optionally refined by a detail, and keeps the summed
 * BigDecimal value of the two for ordering and differences. equals and hashCode use the year and
 * detail objects, while compareTo and width use the sum, so two dates can have the same value and
 * still not be equal. save writes the year text followed by the detail text, and load parses that
 * text back by looking for caption markers in a fixed order.
 */
package seltebex.date;

import java.math.BigDecimal;

public class TinyDate implements TinyDateContainer{
		private final TinyYear _year;
		private final TinyYearDetail _detail;
		/**
		 * Year value plus detail value, fixed at construction; with no detail it is the year value
		 * alone.
		 */
		private final BigDecimal _w_total;

		public TinyDate(TinyYear year, TinyYearDetail detail) {
			_year = year;
			_detail = detail;
			if(!hasDetail())
				_w_total = _year.getValue();
			else
				_w_total = _year.getValue().add(_detail.getValue());
		}
			
		public TinyDate(int year) {
			this(new TinyNormalYear(year));
		}
		
		public TinyDate(int year, int month, int day) {
			this(new TinyNormalYear(year), Tiny365Days.get(month, day));
		}
		
		public TinyDate(TinyYear year) {
			this(year,null);
		}
		
		public TinyYear getYear() {
			return _year;
		}
		
		public boolean hasDetail() {
			if(_detail != null) return true;
			return false;	
		}
			
		public TinyYearDetail getDetail() {
			return _detail;
		}		
		
		public BigDecimal getValue() {
			return _w_total;
		}
		
		public String getCaption() {
			if (hasDetail()) 
				return
					new StringBuffer()
						.append(_year.getCaption())
						.append(_detail.getCaption())
					.toString();
			else 
				return _year.getCaption();
		}
		
		public TinyDate getDate() {
			return this;
		}
		
		/**
		 * Positive when this date sorts after anotherDate; for example,
		 * TinyDate(1900).width(TinyDate(1850)) is 50.
		 */
		public BigDecimal width(TinyDate anotherDate) {
			return getValue().subtract(anotherDate.getValue());
		}
		
		/**
		 * 表面的に同じ(=覚えやすい日付)ならtrueだが、
		 * たとえば<br>
		 * <code>new TinyDate(54)</code><br>
		 * と、<br>
		 * <code>new TinyDate(54, 1, 1)</code><br>
		 * は同一でない。
		 * 厳密な値でなく、表記を比較する。
		 */
		public boolean equals(Object obj) {
			if(obj == this) return true;
			if(obj instanceof TinyDate) {
				TinyDate another = (TinyDate)obj;
				if(hasDetail()) {
					if(_year.equals(another._year) && _detail.equals(another._detail))
						return true;
					return false;
				} else {
					if(_year.equals(another._year) && another._detail == null)
						return true;
					return false;
				}
			}
			return false;
		}
		
		/**
		 * Dates that equals accepts have equal year and equal detail, so their hash sums also
		 * match.
		 */
		public int hashCode() {
			if(hasDetail()) return 
			_year.hashCode() + _detail.hashCode();
			return 
				_year.hashCode();		
		}
		
		public String toString() {
			return getCaption();
		}

		/**
		 * Throws ClassCastException unless obj is a TinyDateContainer. Because it orders by the
		 * summed value, it can return 0 for dates that equals treats as different.
		 */
		public int compareTo(Object obj) {
			return this.getValue().compareTo(((TinyDateContainer)obj).getDate().getValue());
		}

		public String save() {
			if(_year instanceof TinyNow) return _year.save();
			if( _detail == null) return _year.save();
			return new StringBuffer(String.valueOf(_year.save()))
						.append(_detail.save()).toString();
		}
		
		/**
		 * 表面の表記的なloadなのでequalsがtrueになるとは限らない。
		 * 詳細は、equals()のdocを参照。
		 */
		public static TinyDate load(String value) {
			// Markers are tried in order and the first one found wins: the exact now caption, then
			// century, then ten-year, then normal year.
			if(TinyNow.CAPTION.equals(value)) return TinyNow.get();
			int indexCentury = value.indexOf(TinyCentury.CAPTION);
			if(indexCentury >= 0)
				return new TinyDate(TinyCentury.load(value));
			
			int index10Years = value.indexOf(Tiny10Years.CAPTION);
			if(index10Years >= 0)
				return new TinyDate(Tiny10Years.load(value));
			
			int indexNormalYear = value.indexOf(TinyNormalYear.CAPTION);
			if(indexNormalYear >=0) {
				TinyNormalYear year = TinyNormalYear.load(value.substring(0, indexNormalYear));
				// The year caption is one character, so a value that ends right after it has no
				// detail; for example, "1999年" gives index 4 and length 5, which is a bare year.
				if(value.length() == indexNormalYear + 1)
					return new TinyDate(year);
				String detail = value.substring(indexNormalYear + 1);
				// Details are tried as Tiny4Seasons data first, then as text containing the
				// Tiny365Days day marker, and anything else goes to Tiny12Months.
				if(Tiny4Seasons.isSaveData(detail)) {
					return new TinyDate(year ,Tiny4Seasons.load(detail));
				} 
				
				int indexDay = detail.indexOf(Tiny365Days.DAY);
				if(indexDay >= 0) {
					return new TinyDate(year ,Tiny365Days.load(detail));
				} else {
					return new TinyDate(year ,Tiny12Months.load(detail));
				}
			}
			
			// Reached when none of the markers appear in value.
			throw new IllegalArgumentException(
					new StringBuffer(value)
					.append(" is not PrimitivePoint")
					.toString());			
		}
	}
