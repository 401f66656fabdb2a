/*
 * Registry of period tables keyed by a unique name and searched linearly by exact string match in
 * insertion order. Tables are created empty here from a name and then fetched by name or index to
 * be filled. addKnowledge writes each table's listing after an asterisk separator line.
 */
package seltebex.dictionary.chronological;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;

public class TinyChronologicalPeriodTableList {

	private List _list = new ArrayList();
	
	public TinyChronologicalPeriodTableList(){
	}

	public TinyChronologicalPeriodTable get(String key){
		int i = getIndex(key);
		// An unknown name raises IllegalArgumentException rather than returning null.
		if( i == -1 )throw new IllegalArgumentException(
					new StringBuffer().append(key).append(" is not contain..").toString());
		return (TinyChronologicalPeriodTable)_list.get(i);
	}
	
	public TinyChronologicalPeriodTable get(int i){
		return (TinyChronologicalPeriodTable)_list.get(i);
	}

	int getIndex(String key){
		TinyChronologicalPeriodTable r;
		for(int i = 0;i < _list.size();i++){
			r = get(i);
			if(r.getName().equals(key)) return i;
		}
		return -1;
	}
	
	boolean has(String key){
		if(getIndex(key) >= 0 ) return true;
		return false;
	}
	
	public void add(String key){
		int n = getIndex(key);
		// A second table with the same name is rejected, so the first match getIndex finds is the
		// only match.
		if( n >= 0 )
			throw new IllegalArgumentException("同名で既に登録されています");
			
		TinyChronologicalPeriodTable t = new TinyChronologicalPeriodTable(key);
		_list.add(t);
	}	

	
	public int size(){
		return _list.size();
	}


	public void addKnowledge(Strings result) {

		TinyChronologicalPeriodTable t;

		for(int i=0;i<_list.size(); i++){
			t = get(i);
			result.add("*********************************");
			t.addKnowledge(result);
		}
	}

}
