/*
 * Named list of periods kept in their natural sort order and re-sorted after each insertion. It
 * reports the span from the first period's start to the last period's end. It also writes a text
 * listing (a header with the table name, then one line per period) into a Strings collector.
 */
package seltebex.dictionary.chronological;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seltebex.Strings;
import seltebex.TinyToolKit;

public class TinyChronologicalPeriodTable {
	private String _name;
	private List _list = new ArrayList();
	
	public TinyChronologicalPeriodTable(String name){
		_name = name;
	}
	
	public String getName(){
		return _name;
	}

	public int size() {
		return _list.size();
	}

	public TinyChronologicalPeriod get(int i) {
		return (TinyChronologicalPeriod)_list.get(i);
	}


	/**
	 * Like last(), this throws IndexOutOfBoundsException when the table is empty.
	 */
	public TinyChronologicalPeriod first(){
		return (TinyChronologicalPeriod)_list.get(0);
	}

	public TinyChronologicalPeriod last(){
		return (TinyChronologicalPeriod)_list.get(size()-1);
	}

	public void add(TinyChronologicalPeriod dv) {
		_list.add(dv);
		// Because the list is sorted on every add, the index get(int) returns for a period can
		// change after any insertion. Entries must be mutually comparable, or Collections.sort
		// throws.
		Collections.sort(_list);
	}

	//  _list の更新時以外に sort
	public void sort(){
		Collections.sort(_list);
	}

	public BigDecimal getPeriodSize(){
		if( _list.size() <= 1) return TinyToolKit.ZERO;
		// Example: a first period starting at 10 and a last period ending at 40 give 30. A table
		// with zero or one period returns zero, not that period's length.
		return last().getTo().subtract(first().getFrom());
	}

	void addKnowledge(Strings result) {

		result.add(new StringBuffer().append("年表:")
						.append(_name).toString());
		TinyChronologicalPeriod p;
		for(int i = 0;i<_list.size();i++){
			p = get(i);
			result.add(
					new StringBuffer()
						.append(p.getFromDateCaption())
						.append("から")
						.append(p.getToDateCaption())
						.append(":")
						.append(p.getCaption())
						.toString());
						
		}
	}
}
