/*
 * Registry of dated-item tables keyed by a unique name. It creates an empty table on add, looks
 * tables up by exact name in insertion order, and writes every table's listing after an asterisk
 * separator line.
 */
package seltebex.dictionary.chronological;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;

public class TinyChronologicalTableList {

	private List _list = new ArrayList();

	public TinyChronologicalTableList() {
	}

	public TinyChronologicalTable get(String key) {
		int i = getIndex(key);
		// A missing name throws IllegalArgumentException whose message begins with the key.
		if (i == -1)
			throw new IllegalArgumentException(
				new StringBuffer().append(key).append(" is not contain..").toString());
		return (TinyChronologicalTable) _list.get(i);
	}

	public TinyChronologicalTable get(int i) {
		return (TinyChronologicalTable) _list.get(i);
	}

	int getIndex(String key) {
		TinyChronologicalTable r;
		for (int i = 0; i < _list.size(); i++) {
			r = get(i);
			if (r.getName().equals(key))
				return i;
		}
		return -1;
	}

	boolean has(String key) {
		if (getIndex(key) >= 0)
			return true;
		return false;
	}

	public void add(String key) {
		int n = getIndex(key);
		// A duplicate name is refused with IllegalArgumentException, so lookup by name stays
		// unambiguous.
		if (n >= 0)
			throw new IllegalArgumentException("同名で既に登録されています");

		TinyChronologicalTable t = new TinyChronologicalTable(key);
		_list.add(t);
	}

	public int size() {
		return _list.size();
	}

	public void addKnowledge(Strings result) {

		TinyChronologicalTable t;

		for (int i = 0; i < _list.size(); i++) {
			t = get(i);
			result.add("*********************************");
			t.addKnowledge(result);
		}
	}

}
