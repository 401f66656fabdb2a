/*
 * Named list of dated items kept sorted after each insertion, in the same way as the period table.
 * It measures its length between item values, and its listing writes a header with the table name,
 * then one date-caption line per item.
 */
package seltebex.dictionary.chronological;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seltebex.Strings;
import seltebex.TinyToolKit;

public class TinyChronologicalTable {
	private String _name;
	private List _list = new ArrayList();

	public TinyChronologicalTable(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	public int size() {
		return _list.size();
	}

	public TinyChronologicalItem get(int i) {
		return (TinyChronologicalItem) _list.get(i);
	}


	public TinyChronologicalItem first() {
		return (TinyChronologicalItem) _list.get(0);
	}

	public TinyChronologicalItem last() {
		return (TinyChronologicalItem) _list.get(size() - 1);
	}

	public void add(TinyChronologicalItem dv) {
		_list.add(dv);
		// Re-sorting on each add can shift the index get(int) returns for an item, and items must
		// be mutually comparable for the sort to succeed.
		Collections.sort(_list);
	}

	//  _list の更新時以外に sort
	public void sort() {
		Collections.sort(_list);
	}

	public BigDecimal getPeriodSize() {
		if (_list.size() <= 1)
			return TinyToolKit.ZERO;
		// Example: a first item with value 10 and a last item with value 25 give 15. With zero or
		// one item the result is zero.
		return last().getValue().subtract(first().getValue());
	}

	void addKnowledge(Strings result) {

		result.add(new StringBuffer().append("年表:").append(_name).toString());
		TinyChronologicalItem p;
		for (int i = 0; i < _list.size(); i++) {
			p = get(i);
			result.add(
				new StringBuffer()
					.append(p.getDateCaption())
					.append(":")
					.append(p.getCaption())
					.toString());

		}
	}
}
